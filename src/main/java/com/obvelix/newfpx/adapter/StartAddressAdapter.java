/*
 * Shows a string array as single-line rows in the platform's simple_list_item_1 layout. getItem
 * returns the string itself, which PickUpActivity casts back before saving it.
 */
package com.obvelix.newfpx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One text row per entry of a picker list (products, pickup cities).
 */
public class StartAddressAdapter extends BaseAdapter {

	private Context mContext;
	private String[] mDatas;
	public StartAddressAdapter(Context context,String[] datas){
		this.mContext = context;
		this.mDatas = datas;
	}
	@Override
	public int getCount() {
		// A null array counts as an empty list.
		return mDatas == null ? 0 : mDatas.length;
	}

	@Override
	public Object getItem(int position) {
		return mDatas[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			// Inflating with the parent and false takes the list's layout parameters without
			// attaching the row, because the ListView attaches it itself.
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView)convertView.findViewById(android.R.id.text1)).setText(mDatas[position]);
		return convertView;
	}

}
