/*
 * Shows freight quotes from AttemptCalculate rows: name, delivery period with a 天 suffix, an RMB
 * total rounded to one decimal, and a remark that falls back to 无. Rows reuse the ViewHolder kept
 * as each inflated view's tag, and setData refills all four fields on every bind.
 */
package com.obvelix.newfpx.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.http.AttemptCalculate;

import java.math.BigDecimal;
import java.util.List;

/**
 * 运费参考适配器
 */
public class FrerightAdapter extends BaseAdapter {
	
	/**
	 * 当前ACTIVITY
	 */
	private Activity mActivity;
	
	/**
	 * 当前数据
	 */
	private List<AttemptCalculate> mDatas;

	/**
	 * 构造方法
	 * @param pActivity 传递的ACTIVITY
	 * @param pDatas 传递的DATA
	 */
	public FrerightAdapter(Activity pActivity,
			List<AttemptCalculate> pDatas) {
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
			// A holder is created only for a fresh row; recycled rows give back theirs through
			// getTag.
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
		private TextView infoname;
		private TextView infodate;
		private TextView infocash;
		private TextView inforemark;
		private View parent = mActivity.getLayoutInflater().inflate(
				R.layout.freightinfo_item, null);
		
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

			infoname = (TextView) parent.findViewById(R.id.txt_finfo_name);
			infodate = (TextView) parent.findViewById(R.id.txt_finfo_date);
			infocash = (TextView) parent.findViewById(R.id.txt_finfo_cash);
			inforemark = (TextView) parent.findViewById(R.id.txt_finfo_tag);
		}

		/**
		 * Reused across setData calls; it only holds the current row's amount.
		 */
		private BigDecimal decimal;
		public void setData(int potion) {
			AttemptCalculate data=(AttemptCalculate) getItem(potion);
			infoname.setText(data.strPk_name);
			infodate.setText(data.strDeliveryperiod + "天");
			decimal = new BigDecimal(data.total_rmb_amount);
			// Rounds half-up to one decimal, so 12.25 becomes 12.3 and 12.24 becomes 12.2. The
			// float is printed as text, so a whole amount such as 15 shows as "15.0".
			float f1 = decimal.setScale(1, BigDecimal.ROUND_HALF_UP)
					.floatValue();
			infocash.setText(f1 + "");
			// Null and empty remarks both show 无.
			if (TextUtils.isEmpty(data.strOperation)) {
				inforemark.setText("无");
			} else {
				inforemark.setText(data.strOperation);
			}
			
			
		}

	}
}
