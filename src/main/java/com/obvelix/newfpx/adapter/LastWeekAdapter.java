/*
 * Adapts LastWeekInfoDto records to rows of transaction number, type code, date, current amount
 * and note, all trimmed. Rows are inflated once per holder and recycled through the view tag, with
 * setData refilling every field on each bind.
 */
package com.obvelix.newfpx.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.http.LastWeekInfoDto;

import java.util.List;

/**
 * 显示正文条数适配器
 */
public class LastWeekAdapter extends BaseAdapter {
	
	/**
	 * 当前ACTIVITY
	 */
	private Activity mActivity;
	
	/**
	 * 当前数据
	 */
	List<LastWeekInfoDto> mDatas;
	
	/**
	 * 构造方法
	 * @param pActivity 传递的ACTIVITY
	 * @param pDatas 传递的DATA
	 */
	public LastWeekAdapter(Activity pActivity,
			List<LastWeekInfoDto> pDatas) {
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
		private TextView moneytype;
		private TextView moneydate;
		private TextView money;
		private TextView moneynote;
		private View parent = mActivity.getLayoutInflater().inflate(
				R.layout.lastweek_item, null);
		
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

			orderno = (TextView) parent.findViewById(R.id.txt_orderno);
			moneytype = (TextView) parent.findViewById(R.id.txt_money_type);
			moneydate = (TextView) parent.findViewById(R.id.txt_date);
			money = (TextView) parent.findViewById(R.id.txt_money);
			moneynote = (TextView) parent.findViewById(R.id.txt_note);
		}

		public void setData(int potion) {
			LastWeekInfoDto or = (LastWeekInfoDto) getItem(potion);
			// Every field is trimmed directly, so each must be non-null.
			moneytype.setText(or.ck_code.trim());
			orderno.setText(or.sc_transactionno.trim());
			// 只显示日期部分
			moneydate.setText(or.sc_transactiondate.trim().substring(0,or.sc_transactiondate.trim().indexOf(" ")));
			money.setText(or.sc_currentamount.trim());
			moneynote.setText(or.sc_note.trim());

		}

	}
}
