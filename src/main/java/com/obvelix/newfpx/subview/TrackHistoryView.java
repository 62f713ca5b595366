/*
 * Shows the current user's saved waybill lookups from DatabaseHelper in a list that is reloaded
 * from the database each time the view comes in. Tapping a row opens SingleInfoActivity for that
 * order number, and a long press asks for confirmation and then deletes the row. The list object
 * handed to HistoryAdapter is refilled in place and never replaced.
 */
package com.obvelix.newfpx.subview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.adapter.HistoryAdapter;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.db.DatabaseHelper;
import com.obvelix.newfpx.entity.orderInfo;
import com.obvelix.newfpx.ui.SingleInfoActivity;
import com.mdroid.core.widget.AbstractView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TrackHistoryView extends AbstractView {
	DatabaseHelper dbHelper;
	ListView listView;
	HistoryAdapter hAdapter;
	List<orderInfo> orList;

	public TrackHistoryView(Activity activity) {
		super(activity);
	}

	@Override
	public void onViewIn() {
		super.onViewIn();
		// Needs init() to have run and a current user to be set, since it uses dbHelper, hAdapter
		// and getUseName().
		orList.clear();
		orList.addAll(dbHelper.queryAllHistory(currentConfig.getCurrentUser().getUseName()));
		hAdapter.notifyDataSetChanged();
	}

	@Override
	protected View getParent() {
		return inflate(R.layout.history_view);
	}

	@Override
	protected void onFinishInflate() {
		init();
	}

	void init() {
		listView = (ListView) findViewById(R.id.list_hinfo);
		dbHelper = new DatabaseHelper(getActivity());
		orList = dbHelper.queryAllHistory(currentConfig.getCurrentUser().getUseName());
		hAdapter = new HistoryAdapter(getActivity(), orList);
		listView.setEmptyView(findViewById(R.id.empty));
		listView.setAdapter(hAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				MobclickAgent.onEvent(getActivity(), "HistorySingleEven");
				Intent intent = new Intent();
				// Along with the order number under "Scode", ext1 is passed as "Scodename";
				// TrackSelectView's single lookup sends only "Scode".
				intent.putExtra("Scode", orList.get(position).getOrderno());
				intent.putExtra("Scodename", orList.get(position).getExt1());
				intent.setClass(getActivity(), SingleInfoActivity.class);
				getActivity().startActivity(intent);
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage("是否删除此条运单记录！");
				builder.setTitle("删除");
				builder.setPositiveButton("Yes", new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// Deletes by the entry's database id, not by its list position, then
						// reloads every row for the user.
						dbHelper.deteleHistoryOrder(String.valueOf(orList.get(position).getId()));
						orList.clear();
						orList.addAll(dbHelper.queryAllHistory(currentConfig.getCurrentUser().getUseName()));
						hAdapter.notifyDataSetChanged();
					}
				});
				builder.setNegativeButton("Cancel", null);
				builder.create().show();
				// Returning true consumes the long press, so the item-click handler does not also
				// open the order.
				return true;
			}

		});
	}
}
