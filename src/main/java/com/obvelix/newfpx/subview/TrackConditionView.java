/*
 * Lists the current user's saved query conditions from DatabaseHelper and turns a chosen one into
 * a condition-query URL for ConditionsInfoActivity. Each condition is one string of "@"-separated
 * fields, and the product text in field 2 is mapped to a product code by its position in two
 * parallel string arrays. Tapping an entry also stores its string under "lastcurl", which
 * TrackSelectView reads back. A long press deletes the entry after confirmation and reloads the
 * list.
 */
package com.obvelix.newfpx.subview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.adapter.ConditionsViewAdapter;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.db.DatabaseHelper;
import com.obvelix.newfpx.entity.conditionInfo;
import com.obvelix.newfpx.http.HttpUrlUtil;
import com.obvelix.newfpx.ui.ConditionsInfoActivity;
import com.mdroid.core.widget.AbstractView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TrackConditionView extends AbstractView {
	DatabaseHelper dbHelper;
	ListView listView;
	ConditionsViewAdapter hAdapter;
	List<conditionInfo> orList;

	/**
	 * These arrays run in parallel: the display text at index i pairs with the product code at the
	 * same index.
	 */
	String[] ptCode_data;
	String[] ptCode_data_code;

	private View moreView;

	private Button btlast;

	private Handler handler;

	private ProgressBar pg;

	public TrackConditionView(Activity activity) {
		super(activity);
	}

	@Override
	public void onViewIn() {
		super.onViewIn();
		// Refills the same list object that was passed to the adapter's constructor rather than
		// assigning a new one. It relies on init having set orList, dbHelper and hAdapter, and on
		// a current user being present.
		orList.clear();
		orList.addAll(dbHelper.queryAllHistoryCondition(currentConfig.getCurrentUser().getUseName()));
		hAdapter.notifyDataSetChanged();
	}

	@Override
	protected View getParent() {
		return inflate(R.layout.conditiontinfo_view);
	}

	@Override
	protected void onFinishInflate() {
		init();
	}

	public void loadMoreDate() {

	}

	void init() {
		listView = (ListView) findViewById(R.id.list_hinfo);
		ptCode_data = getActivity().getResources().getStringArray(R.array.arr_spn_productCodeText_item_cn);
		ptCode_data_code = getActivity().getResources().getStringArray(R.array.arr_spn_productCode_item_cn);
		dbHelper = new DatabaseHelper(getActivity());
		orList = dbHelper.queryAllHistoryCondition(currentConfig.getCurrentUser().getUseName());
		hAdapter = new ConditionsViewAdapter(getActivity(), orList);
		listView.setEmptyView(findViewById(R.id.empty));
		listView.setAdapter(hAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Intent intent = new Intent();
				String[] ar = orList.get(position).getCondition().split("@");
				// "全部" gives -1 and an empty product code, while a text with no match in
				// ptCode_data leaves pindex at 0 and sends the first code. For example, if ar[2]
				// equals ptCode_data[3], then ptCode_data_code[3] is used.
				int pindex = 0;
				if (!ar[2].equals("全部")) {
					for (int i = 0; i < ptCode_data.length; i++) {
						if (ar[2].equals(ptCode_data[i])) {
							pindex = i;
							break;
						}
					}
				} else
					pindex = -1;
				// Saves the raw condition string so that TrackSelectView can rebuild its summary
				// and its query from it.
				getActivity().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("lastcurl", orList.get(position).getCondition()).commit();
				// Fields 0, 1, 3 and 4 pass through unchanged; "20" and "1" are fixed arguments.
				String urlString = HttpUrlUtil.getConditionUrl(currentConfig.getCurrentUser().getCmid(),
						currentConfig.getCurrentUser().getScId(), ar[0], ar[1], ar[3], pindex > -1 ? ptCode_data_code[pindex] : "",
						ar[4], "20", "1");
				MobclickAgent.onEvent(getActivity(), "HistoryConditionEven");
				intent.putExtra("curl", urlString);
				intent.setClass(getActivity(), ConditionsInfoActivity.class);
				getActivity().startActivity(intent);
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				// The dialog's listener runs later; position is used against orList as it stands
				// when Yes is tapped.
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage("是否删除此条记录！");
				builder.setTitle("删除");
				builder.setPositiveButton("Yes", new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The entry is deleted by its database id, then the list is re-read from
						// the database rather than edited in place, so it matches what is stored.
						dbHelper.deteleHistoryCondition(String.valueOf(orList.get(position).getId()));
						orList.clear();
						orList.addAll(dbHelper.queryAllHistoryCondition(currentConfig.getCurrentUser().getUseName()));
						hAdapter.notifyDataSetChanged();
					}
				});
				builder.setNegativeButton("Cancel", null);
				builder.create().show();
				return true;
			}

		});
	}
}
