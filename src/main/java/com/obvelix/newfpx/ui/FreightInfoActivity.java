/*
 * Shows freight quotes fetched as a JSON list from the URL passed in the "surl" extra, and lets
 * the user reorder them. init binds the views and starts one asynchronous request, whose callback
 * parses the JSON twice: aList backs the adapter and is sorted in place, while oldList keeps the
 * server order so the txtso label can bring it back. The day and money labels each switch between
 * ascending and descending through the daysort and moneysort states, and tapping one resets the
 * other's state and arrow. Every sort handler first checks that aList is non-empty, which also
 * keeps it from touching the adapter before the response has created it.
 */
package com.obvelix.newfpx.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.adapter.FrerightAdapter;
import com.obvelix.newfpx.http.AttemptCalculate;
import com.galhttprequest.GalHttpRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FreightInfoActivity extends BaseActivity {

	ImageView dayImageView;
	ImageView moneyImageView;
	TextView txtso, txtday, txtmoney;
	/**
	 * Money sort state: -1 means not sorted by money, 1 ascending, 2 descending. Day and txtso
	 * clicks set it back to -1.
	 */
	int moneysort = -1;
	/**
	 * Day sort state with the same codes as moneysort. Money and txtso clicks set it back to -1.
	 */
	int daysort = -1;
	boolean isso = true;
	/**
	 * The list the adapter shows, reordered in place by Collections.sort. oldList holds a second,
	 * separately parsed copy in server order.
	 */
	List<AttemptCalculate> aList = new ArrayList<AttemptCalculate>();
	List<AttemptCalculate> oldList = new ArrayList<AttemptCalculate>();
	Button btback, btcall;
	private Button btlast;
	GalHttpRequest request;
	private View moreView;
	int lastVisibleIndex;
	FrerightAdapter frerightAdapter;
	String nowurl;
	Gson gson;
	ListView listView;

	int MaxDateNum;
	private Handler handler;
	private ProgressBar pg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.freight_info);
		// The request URL comes from the launching intent and is fetched once, in init.
		nowurl = this.getIntent().getStringExtra("surl");
		init(nowurl);
		System.out.println(nowurl);
	}

	private void init(String url) {
		dayImageView = (ImageView) findViewById(R.id.day_img);
		moneyImageView = (ImageView) findViewById(R.id.money_img);
		txtso = (TextView) findViewById(R.id.txt_so);
		txtday = (TextView) findViewById(R.id.day_txt);
		btback = (Button) findViewById(R.id.btback);
		txtmoney = (TextView) findViewById(R.id.money_txt);
		btcall = (Button) findViewById(R.id.btcall);
		btback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		btcall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MobclickAgent.onEvent(FreightInfoActivity.this, "FreightCallEven");// 咨询热线按钮统计
				// ACTION_CALL places the call directly instead of opening the dialer first.
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:0100000000"));
				startActivity(intent);
			}
		});
		handler = new Handler();
		listView = (ListView) findViewById(R.id.list_finfo);
		listView.setEmptyView(findViewById(R.id.empty));
		request = GalHttpRequest.requestWithURL(this, url);
		request.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {

			public void textLoaded(String str) {
				gson = new Gson();
				Type type = new TypeToken<List<AttemptCalculate>>() {
				}.getType();
				// Parsing the string twice gives oldList its own list, so sorting aList leaves the
				// original order in oldList untouched.
				aList.addAll((List<AttemptCalculate>) gson.fromJson(str, type));
				oldList.addAll((List<AttemptCalculate>) gson.fromJson(str, type));
				// The adapter exists only from this point on, so handlers that call
				// notifyDataSetChanged rely on the non-empty check to run after this callback.
				frerightAdapter = new FrerightAdapter(FreightInfoActivity.this, aList);
				listView.setAdapter(frerightAdapter);

			}

		});

		txtso.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Stays empty until the response arrives, so clicks before then do nothing.
				if (!aList.isEmpty()) {
					moneysort = -1;
					daysort = -1;
					txtmoney.setTextColor(Color.parseColor("#333333"));
					moneyImageView.setVisibility(View.GONE);
					txtday.setTextColor(Color.parseColor("#333333"));
					dayImageView.setVisibility(View.GONE);
					if (isso) {
						if (moneyImageView.getVisibility() == View.VISIBLE
								|| dayImageView.getVisibility() == View.VISIBLE) {
							txtso.setTextColor(Color.parseColor("#333333"));
							isso = false;
						} else {
							txtso.setTextColor(Color.parseColor("#ed6d00"));
							// Restores server order: the adapter's list is refilled from oldList
							// and redrawn, and the day and money states were already reset above.
							aList.clear();
							aList.addAll(oldList);
							frerightAdapter.notifyDataSetChanged();
							isso = true;
						}
					} else {
						txtso.setTextColor(Color.parseColor("#ed6d00"));
						aList.clear();
						aList.addAll(oldList);
						frerightAdapter.notifyDataSetChanged();
						isso = true;
					}

				}
			}
		});

		txtday.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!aList.isEmpty()) {
					txtso.setTextColor(Color.parseColor("#333333"));
					txtmoney.setTextColor(Color.parseColor("#333333"));
					moneyImageView.setVisibility(View.GONE);
					moneysort = -1;
					// Cycle example: from -1 a click sorts ascending and sets 1, the next click
					// sorts descending and sets 2, and the one after that goes back to ascending.
					// A money click in between resets daysort to -1, so the next day click starts
					// ascending again.
					if (daysort == 2 || daysort == -1) {
						txtday.setTextColor(Color.parseColor("#ed6d00"));
						dayImageView.setVisibility(View.VISIBLE);
						dayImageView.setImageDrawable(getResources().getDrawable(R.drawable.txt_asc));
						// false gives ascending order, shortest delivery period first.
						ComparatorDay comparator = new ComparatorDay(false);
						Collections.sort(aList, comparator);
						frerightAdapter.notifyDataSetChanged();
						daysort = 1;
					} else if (daysort == 1) {
						dayImageView.setImageDrawable(getResources().getDrawable(R.drawable.txt_desc));
						ComparatorDay comparator = new ComparatorDay(true);
						Collections.sort(aList, comparator);
						frerightAdapter.notifyDataSetChanged();

						daysort = 2;
					}

				}
			}
		});

		txtmoney.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!aList.isEmpty()) {
					daysort = -1;
					txtso.setTextColor(Color.parseColor("#333333"));
					dayImageView.setVisibility(View.GONE);
					txtday.setTextColor(Color.parseColor("#333333"));
					if (moneysort == 2 || moneysort == -1) {
						txtmoney.setTextColor(Color.parseColor("#ed6d00"));
						moneyImageView.setVisibility(View.VISIBLE);
						moneyImageView.setImageDrawable(getResources().getDrawable(R.drawable.txt_asc));
						ComparatorMoney comparator = new ComparatorMoney(false);
						Collections.sort(aList, comparator);
						frerightAdapter.notifyDataSetChanged();
						moneysort = 1;
					} else if (moneysort == 1) {
						moneyImageView.setImageDrawable(getResources().getDrawable(R.drawable.txt_desc));
						ComparatorMoney comparator = new ComparatorMoney(true);
						Collections.sort(aList, comparator);
						frerightAdapter.notifyDataSetChanged();
						moneysort = 2;
					}

				}
			}
		});
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);//分页统计
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);//分页统计
	}

	/**
	 * Orders offers by the first number in strDeliveryperiod; isDesc true puts longer periods
	 * first. "3-5" reads as 3, and a period with no digits counts as the longest.
	 */
	public class ComparatorDay implements Comparator {
		boolean isDesc;

		public ComparatorDay() {
		}

		public ComparatorDay(boolean isDesc) {
			this.isDesc = isDesc;
		}

		@Override
		public int compare(Object o1, Object o2) {

			AttemptCalculate clien1 = (AttemptCalculate) o1;
			AttemptCalculate clien2 = (AttemptCalculate) o2;
			BigDecimal bigDecimal = new BigDecimal(clien1.total_rmb_amount);
			BigDecimal bigDecimal2 = new BigDecimal(clien2.total_rmb_amount);
			String regEx = "[0-9]+";
			Pattern p = Pattern.compile(regEx);
			Matcher m1 = p.matcher(clien1.strDeliveryperiod);
			Matcher m2 = p.matcher(clien2.strDeliveryperiod);
			String days1 = m1.find() ? m1.group() : "" + Integer.MAX_VALUE;
			String days2 = m2.find() ? m2.group() : "" + Integer.MAX_VALUE;
			if (isDesc) {
				// parseInt throws NumberFormatException on a digit run beyond int range, for
				// example "9999999999".
				if (Integer.parseInt(days1) < Integer.parseInt(days2)) {
					return 1;
				} else if (Integer.parseInt(days1) > Integer.parseInt(days2)) {
					return -1;
				} else {
					return 0;
				}
			} else {
				if (Integer.parseInt(days1) < Integer.parseInt(days2)) {
					return -1;
				} else if (Integer.parseInt(days1) > Integer.parseInt(days2)) {
					return 1;
				} else {
					return 0;
				}
			}

		}
	}

	/**
	 * Orders offers by total_rmb_amount through BigDecimal.compareTo. isDesc true puts larger
	 * amounts first. compareTo ignores scale, so 12.50 and 12.5 tie.
	 */
	public class ComparatorMoney implements Comparator {
		boolean isDesc;

		public ComparatorMoney() {
		}

		public ComparatorMoney(boolean isDesc) {
			this.isDesc = isDesc;
		}

		@Override
		public int compare(Object o1, Object o2) {
			AttemptCalculate clien1 = (AttemptCalculate) o1;
			AttemptCalculate clien2 = (AttemptCalculate) o2;
			BigDecimal bigDecimal = new BigDecimal(clien1.total_rmb_amount);
			BigDecimal bigDecimal2 = new BigDecimal(clien2.total_rmb_amount);
			if (isDesc) {
				// Swapping the operands reverses the order for descending sorts.
				return bigDecimal2.compareTo(bigDecimal);
			} else {
				return bigDecimal.compareTo(bigDecimal2);
			}
		}
	}

}
