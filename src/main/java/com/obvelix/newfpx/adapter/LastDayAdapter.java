/*
 * Adapts LastDayInfoDto records to rows of customer waybill code, product code, destination
 * country and total fee, each trimmed. A holder inflates lastdayinfo_item once, tags the view with
 * itself, and setData refills the four fields for every position.
 */
package com.obvelix.newfpx.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.http.LastDayInfoDto;

import java.util.List;

/**
 * 显示正文条数适配器
 */
public class LastDayAdapter extends BaseAdapter {
	
	/**
	 * 当前ACTIVITY
	 */
	private Activity mActivity;
	
	/**
	 * 当前数据
	 */
	List<LastDayInfoDto> mDatas;
	
	/**
	 * 构造方法
	 * @param pActivity 传递的ACTIVITY
	 * @param pDatas 传递的DATA
	 */
	public LastDayAdapter(Activity pActivity,
			List<LastDayInfoDto> pDatas) {
		this.mActivity = pActivity;
		this.mDatas = pDatas;
	}
	
	/*
	 * 获得数据数量
	 */
	@Override
	public int getCount() {
		// A null list shows as empty instead of failing.
		return mDatas == null ? 0 : mDatas.size();
	}
	
	/*
	 * 获得制定条数据
	 */
	@Override
	public Object getItem(int pPotion) {
		return mDatas.get(pPotion);
	}
	
	/*
	 * LISTVIEW ID
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/*
	 * 根据自定义的ViewHolder 生成 view 对象
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			// A fresh row gets a new holder; a recycled row yields its holder from the tag.
			viewHolder = new ViewHolder();
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.setData(position);
		return viewHolder.getView();
	}
	/*
	 * 自定义的ViewHolder
	 */
	class ViewHolder {
		private TextView orderno;
		private TextView fee;
		private TextView country;
		private TextView ptcode;
		private View parent = mActivity.getLayoutInflater().inflate(
				R.layout.lastdayinfo_item, null);
		
		/*
		 * 获得当前对象
		 */
		public View getView() {
			return parent;
		}

		/*
		 * 构造方法
		 */
		public ViewHolder() {
			parent.setTag(this);

			orderno = (TextView) parent.findViewById(R.id.txt_code);
			// The fee is written into the view with id txt_state.
			fee = (TextView) parent.findViewById(R.id.txt_state);
			country = (TextView) parent.findViewById(R.id.txt_country);
			ptcode = (TextView) parent.findViewById(R.id.txt_ptCode);
		}

		public void setData(int potion) {
			LastDayInfoDto or = (LastDayInfoDto) getItem(potion);
			ptcode.setText(or.pk_code.trim());
			orderno.setText(or.bs_customerhawbcode.trim());
			// Only the destination is null-checked here, and a null destination shows as empty
			// text; the other fields are trimmed directly, so they must be non-null.
			country.setText(or.ct_code_destination==null?"":or.ct_code_destination.trim());
			fee.setText(or.total_fee.trim());

		}

	}
}
