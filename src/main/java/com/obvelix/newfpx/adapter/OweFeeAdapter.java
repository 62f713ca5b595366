/*
 * Flattens a list of OweFeeInfoDto groups into one sectioned list in which each group takes
 * getItemCount() positions. A group's first position is drawn as a header and the rest as arrears
 * rows. getItem and getItemViewType walk the groups in order, adding each size to an offset, to
 * find the group a flat position falls in. getViewTypeCount returns 2 so the list only hands back
 * a recycled view of the same type as the position.
 */
package com.obvelix.newfpx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.http.OweFeeInfoDto;
import com.obvelix.newfpx.http.OweFeeOrderDto;

import java.util.List;

/*
 * 欠费查询界面适配器
 */
public class OweFeeAdapter extends BaseAdapter {

	/**
	 * Type values double as recycling indexes, so they must stay in 0..getViewTypeCount()-1.
	 */
	private static final int TYPE_ITEM = 1;
	private static final int TYPE_CATEGORY_ITEM = 0;
	private List<OweFeeInfoDto> mListData;
	private LayoutInflater mInflater;

	public OweFeeAdapter(Context context, List<OweFeeInfoDto> results) {
		mListData = results;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Sums getItemCount() over all groups: groups reporting 3 and 4 give 7 positions.
		int count = 0;

		if (mListData != null) {
			for (OweFeeInfoDto oweFeeInfoDto : mListData) {
				count += oweFeeInfoDto.getItemCount();
			}

			return count;

		}
		return count;
	}

	@Override
	public Object getItem(int position) {

		// position == getCount() passes this check, finds no group and reaches the null below.
		if (mListData == null || (position < 0) || (position > getCount())) {
			return null;
		}

		int categroyFirstIndex = 0;

		for (OweFeeInfoDto oweFeeInfoDto : mListData) {
			int size = oweFeeInfoDto.getItemCount();
			// With sizes 3 and 4, position 5 gives 5-0=5, which is not below 3, so the offset
			// becomes 3; then 5-3=2 is below 4, returning item 2 of the second group.
			int categoryIndex = position - categroyFirstIndex;
			if (categoryIndex < size) {
				return oweFeeInfoDto.getItem(categoryIndex);
			}
			categroyFirstIndex += size;
		}
		return null;
	}

	@Override
	public int getItemViewType(int position) {

		if (mListData == null || (position < 0) || (position > getCount())) {
			return TYPE_ITEM;
		}

		int categroyFirstIndex = 0;

		// 每个分类的第一项是分类标题
		for (OweFeeInfoDto oweFeeInfoDto : mListData) {
			int size = oweFeeInfoDto.getItemCount();
			int categoryIndex = position - categroyFirstIndex;
			// With sizes 3 and 4, position 3 gives 3-0=3, then 3-3=0, so it is a header. Position
			// 5 never hits 0 and falls to TYPE_ITEM.
			if (categoryIndex == 0) {
				return TYPE_CATEGORY_ITEM;
			}
			categroyFirstIndex += size;
		}

		return TYPE_ITEM;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		int type = getItemViewType(position);
		ViewHolder holder = null;
		switch (type) {
		// Header rows cast getItem to String, so each group's item at index 0 must be a String.
		case TYPE_CATEGORY_ITEM:
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.problem_item_header,
						null);
			}
			TextView txt_typename = (TextView) convertView
					.findViewById(R.id.txt_typename);
			String itemValue = (String) getItem(position);
			txt_typename.setText(itemValue);
			view = convertView;
			break;
		case TYPE_ITEM:
			// A holder is built only on first inflation; a recycled item view already carries one,
			// since views are recycled by type.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.owefee_item, null);
				holder = new ViewHolder();

				holder.txtno = (TextView) convertView
						.findViewById(R.id.txt_code);
				holder.txtpkcode = (TextView) convertView
						.findViewById(R.id.txt_ptCode);
				holder.txtmoney = (TextView) convertView
						.findViewById(R.id.txt_money);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Non-header items must be OweFeeOrderDto.
			OweFeeOrderDto info = (OweFeeOrderDto) getItem(position);
			holder.txtno.setText(info.bs_customerhawbcode);
			holder.txtpkcode.setText(info.pk_name);
			holder.txtmoney.setText(info.arrearsamount);
			view = convertView;
			break;

		}

		return view;
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Returning false makes the list ask isEnabled per position, which disables header rows.
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		if (getItemViewType(position) == TYPE_CATEGORY_ITEM) {
			return false;
		}

		return true;
	}

	private class ViewHolder {
		TextView txtno;
		TextView txtpkcode;
		TextView txtmoney;
	}

}
