/*
 * Feeds a ListView with order tracking rows, each showing order number, country label, product
 * label and a sign-off state. Codes are translated by position through paired string arrays read
 * once in the constructor: the entry at index i in one array is the label for the code at index i
 * in the other. getView reuses the ViewHolder stored as a recycled row's tag and inflates a new
 * row only when none is given.
 */
package com.obvelix.newfpx.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.http.AcustomerOrderTrackInfoDto;

import java.util.List;

/**
 * 显示正文条数适配器
 */
public class ConditionsAdapter extends BaseAdapter {
	
	/**
	 * 当前ACTIVITY
	 */
	private Activity mActivity;
	
	/**
	 * 当前数据
	 */
	List<AcustomerOrderTrackInfoDto> mDatas;
	
	/**
	 * 国家信息
	 */
	String[] country_data;
	
	/**
	 * 国家信息码
	 */
	String[] country_data_code;
	
	/**
	 * Product labels, index-aligned with ptCode_data_code.
	 */
	String[] ptCode_data;
	
	/**
	 * Product codes compared against each order's productCode.
	 */
	String[] ptCode_data_code;
	
	/**
	 * 构造方法
	 * @param pActivity 传递的ACTIVITY
	 * @param pDatas 传递的DATA
	 */
	public ConditionsAdapter(Activity pActivity,
			List<AcustomerOrderTrackInfoDto> pDatas) {
		this.mActivity = pActivity;
		this.mDatas = pDatas;
		
		// country_data supplies labels and country_data_code supplies codes; lookups rely on both
		// arrays listing entries in the same order.
		country_data = pActivity.getResources().getStringArray(
				R.array.arr_spn_costDto_Country_code_item_cn);
		country_data_code = pActivity.getResources().getStringArray(
				R.array.arr_spn_costDto_Country_code_item_en);
		
		ptCode_data = pActivity.getResources().getStringArray(
				R.array.arr_spn_productCodeText_item_cn);
		ptCode_data_code = pActivity.getResources().getStringArray(
				R.array.arr_spn_productCode_item_cn);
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
		// A new holder inflates its own row and tags it with itself; a recycled view already
		// carries its holder as tag, so inflation and findViewById are not repeated.
		if (convertView == null) {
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
		private TextView state;
		private TextView country;
		private TextView ptcode;
		private View parent = mActivity.getLayoutInflater().inflate(
				R.layout.conditiontinfo_item, null);
		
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
			state = (TextView) parent.findViewById(R.id.txt_state);
			country = (TextView) parent.findViewById(R.id.txt_country);
			ptcode = (TextView) parent.findViewById(R.id.txt_ptCode);
			
		}

		public void setData(int potion) {
			String cString = "";
			String pString = "";
			String stateString = "";
			// A code with no match leaves the label empty; if a code appears twice, the first
			// index wins because the loop breaks.
			AcustomerOrderTrackInfoDto or = (AcustomerOrderTrackInfoDto) getItem(potion);
			for (int i = 0; i < country_data_code.length; i++) {
				if (country_data_code[i].equals(or.destinationCountryCode)) {
					cString = country_data[i];
					break;
				}
			}

			
			for (int i = 0; i < ptCode_data_code.length; i++) {
				if (or.productCode.equals(ptCode_data_code[i])) {
					pString = ptCode_data[i];
					break;
				}
			}

			// "CC" shows 已签收 and "NI" shows 无状态; any other closedCode shows 未签收.
			if (or.closedCode.equals("CC")) {
				stateString = "已签收";
			} else
			if (or.closedCode.equals("NI")) {
				stateString = "无状态";
			} else {
				stateString = "未签收";
			}
			
			ptcode.setText(pString);
			orderno.setText(or.orderNumber);
			country.setText(cString);
			state.setText(stateString);
		}

	}
}
