/*
 * Lists saved query conditions, each stored as one '@'-separated string. setData splits that
 * string into start date, end date, channel, country and sign-off state. Country codes become
 * labels through two index-aligned string arrays loaded in the constructor, while 全部 is shown as
 * is. Rows are reused through a ViewHolder kept as the view's tag, and a new row is inflated only
 * when no convertView is given.
 */
package com.obvelix.newfpx.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.entity.conditionInfo;

import java.util.List;

/**
 * 显示正文条数适配器
 */
public class ConditionsViewAdapter extends BaseAdapter {
	
	/**
	 * 当前ACTIVITY
	 */
	private Activity mActivity;
	
	/**
	 * 当前数据
	 */
	List<conditionInfo> mDatas;
	
	/**
	 * 国家信息
	 */
	String[] country_data;
	
	/**
	 * 国家信息码
	 */
	String[] country_data_code;
	
	/**
	 * 构造方法
	 * @param pActivity 传递的ACTIVITY
	 * @param pDatas 传递的DATA
	 */
	public ConditionsViewAdapter(Activity pActivity,
			List<conditionInfo> pDatas) {
		this.mActivity = pActivity;
		this.mDatas = pDatas;
		
		country_data = pActivity.getResources().getStringArray(
				R.array.arr_spn_costDto_Country_code_item_cn);
		country_data_code = pActivity.getResources().getStringArray(
				R.array.arr_spn_costDto_Country_code_item_en);
		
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
			// A new holder inflates and tags its row; a recycled view returns its existing holder
			// through getTag.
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
		private TextView startdate;
		private TextView enddate;
		private TextView ditch;
		private TextView country;
		private TextView checkstate;
		private View parent = mActivity.getLayoutInflater().inflate(
				R.layout.conditiontinfo_view_item1, null);
		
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

			startdate = (TextView) parent.findViewById(R.id.txt_startdate);
			enddate = (TextView) parent.findViewById(R.id.txt_enddate);
			ditch = (TextView) parent.findViewById(R.id.txt_ditch_prc);
			country = (TextView) parent.findViewById(R.id.txt_country);
			checkstate = (TextView) parent.findViewById(R.id.txt_check_state);
			
		}

		public void setData(int potion) {
			conditionInfo or = (conditionInfo) getItem(potion);
			// 条件格式：开始日期@结束日期@渠道@国家@签收状态
			String[] ar = or.getCondition().split("@");
			startdate.setText(ar[0]);
			enddate.setText(ar[1]);
			ditch.setText(ar[2]);
			if(!ar[3].equals("全部")){
				// A code that is not in the list is shown as it is.
				country.setText(ar[3]);
				// The label replaces the raw code only when a code matches, and the first match
				// wins.
				for (int i = 0; i < country_data_code.length; i++) {
					if (country_data_code[i].equals(ar[3])) {
						country.setText(country_data[i]);
						break;
					}
				}
			}
			else
			{
				country.setText("全部");
			}
			// "CC" shows 已签收 and "NI" shows 无状态; any other value, including an empty one, shows
			// 未签收.
			if (ar[4].equals("CC")) {
				checkstate.setText("已签收");
			} else
			if (ar[4].equals("NI")) {
				checkstate.setText("无状态");
			} else {
				checkstate.setText("未签收");
			}

		}

	}
}
