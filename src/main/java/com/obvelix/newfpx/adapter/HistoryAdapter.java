/*
 * Feeds a ListView with one row per orderInfo, showing its waybill number and ext1. getView either
 * reuses a recycled row through the ViewHolder kept in its tag or builds a new row in the
 * ViewHolder constructor, and then setData fills both text views through getItem. mDatas is the
 * caller's own list and is read on every call, so changes to that list appear once
 * notifyDataSetChanged is called.
 */
package com.obvelix.newfpx.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.entity.orderInfo;

import java.util.List;

/**
 * Tracked waybills of the history page: the waybill number and its note (ext1).
 */
public class HistoryAdapter extends BaseAdapter {

	private Activity mActivity;
	private List<orderInfo> mDatas;
	public HistoryAdapter(Activity activity,List<orderInfo> datas){
		this.mActivity = activity;
		this.mDatas = datas;
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows instead of failing.
		return mDatas == null ? 0 : mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled row carries the ViewHolder that its constructor stored as the tag, so reuse
		// skips the inflate and the lookups.
		if(convertView == null){
			holder = new ViewHolder();
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		holder.setData(position);
		return holder.getView();
	}

	class ViewHolder {

		private View parent;
		private TextView orderno;
		private TextView ordername;

		public View getView(){
			return this.parent;
		}

		public ViewHolder(){
			// Inflating with a null root means the list does not apply the row layout's own root
			// layout parameters.
			parent = mActivity.getLayoutInflater().inflate(R.layout.history_item, null);
			// getView reads this tag back when the row is recycled.
			this.parent.setTag(this);

			orderno = (TextView)this.parent.findViewById(R.id.txt_orderno);
			ordername = (TextView)this.parent.findViewById(R.id.txt_ordername);
		}

		public void setData(int position){
			orderInfo order = (orderInfo)getItem(position);
			orderno.setText(order.getOrderno());
			ordername.setText(order.getExt1());
		}
	}

}
