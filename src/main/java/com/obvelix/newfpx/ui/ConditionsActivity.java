/*
 * Lets a signed-in user set up a shipment-status search and opens the results screen for it.
 * Preset radio buttons and two date pickers fill the start and end date fields, and updateDate
 * keeps the presets in step with whatever range the fields hold. Two other screens are opened from
 * here, and their choices come back through shared preferences that onResume reads once and then
 * clears. The select button turns the fields into codes from the string-array resources. It stores
 * the query as an "@"-joined string in shared preferences and in the history table, then starts
 * ConditionsInfoActivity with the built URL.
 */
package com.obvelix.newfpx.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.db.DatabaseHelper;
import com.obvelix.newfpx.entity.conditionInfo;
import com.obvelix.newfpx.http.HttpUrlUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ConditionsActivity extends BaseActivity {
	Button btback, btselect;
	// 日期选择区
	RadioButton ckdate1, ckdate3, ckdate7, r_statenoin, r_stateok,r_nostate,
			r_stateall;

	/**
	 * Which date field the next picked date is for: 1 means start and 2 means end. onLayoutOnclick
	 * sets it before a picker is shown, and updateDate reads it when the date is set.
	 */
	int dateindex = -1;

	TextView startdate, enddate;
	// 最外层容器布局
	RelativeLayout linallLayout;

	String[] country_data;
	String[] country_data_code;
	String[] ptCode_data;
	String[] ptCode_data_code;
	String[] seriver_code;

	/**
	 * Captured again in init, so every preset's end date is the moment the screen was built, not
	 * the moment of the click.
	 */
	Calendar calendar = Calendar.getInstance();
	SimpleDateFormat df;

	/**
	 * The last picked date, shared by both pickers, so the second picker opens on the date chosen
	 * in the first one.
	 */
	Calendar cal = Calendar.getInstance();
	// 始发地
	TextView txt_seriver;
	// 目的地
	TextView txt_country;

	int pageno = 1;
	// 目的地索引
	int cindex = -1;
	// 产品分类索引
	int pindex = -1;

	LinearLayout pop_layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conditions);
		init();
	}

	/**
	 * Copies the picked day into cal before updateDate reads it; monthOfYear is zero-based, the
	 * same as Calendar.MONTH.
	 */
	private DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			cal.set(Calendar.YEAR, year);
			cal.set(Calendar.MONTH, monthOfYear);
			cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			updateDate();
		}
	};

	/**
	 * Presets for today, the last 3 days and the last 7 days, counted inclusively: subtracting 2
	 * days on the 10th gives a range from the 8th to the 10th. Text comes from the deprecated Date
	 * getters, so 1900 is added to the year and 1 to the zero-based month, and nothing is
	 * zero-padded (a 5th month and 3rd day give "-5-3").
	 */
	View.OnClickListener rClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.r_date1:
				Calendar today = Calendar.getInstance();
				startdate.setText(today.getTime().getYear() + 1900 + "-"
						+ (today.getTime().getMonth() + 1) + "-"
						+ (today.getTime().getDate()));
				enddate.setText(calendar.getTime().getYear() + 1900 + "-"
						+ (calendar.getTime().getMonth() + 1) + "-"
						+ (calendar.getTime().getDate()));
				break;
			case R.id.r_date3:
				Calendar today3 = Calendar.getInstance();
				today3.add(Calendar.DAY_OF_YEAR, -2);
				startdate.setText(today3.getTime().getYear() + 1900 + "-"
						+ (today3.getTime().getMonth() + 1) + "-"
						+ (today3.getTime().getDate()));
				enddate.setText(calendar.getTime().getYear() + 1900 + "-"
						+ (calendar.getTime().getMonth() + 1) + "-"
						+ (calendar.getTime().getDate()));
				break;
			case R.id.r_date7:
				Calendar today7 = Calendar.getInstance();
				today7.add(Calendar.DAY_OF_YEAR, -6);
				startdate.setText(today7.getTime().getYear() + 1900 + "-"
						+ (today7.getTime().getMonth() + 1) + "-"
						+ (today7.getTime().getDate()));
				enddate.setText(calendar.getTime().getYear() + 1900 + "-"
						+ (calendar.getTime().getMonth() + 1) + "-"
						+ (calendar.getTime().getDate()));
				break;
			}
		}
	};

	/**
	 * Applies the picked date to the field named by dateindex, keeping the range within today and
	 * start no later than end, then re-checks the matching preset if one fits.
	 */
	void updateDate() {
		Calendar c2 = Calendar.getInstance();

		// Formatting cal and parsing it back drops the time of day, so the comparisons below are
		// between midnights.
		df = new SimpleDateFormat("yyyy-MM-dd");
		if (dateindex == 1) {
			try {
				// A start picked in the future becomes today, unless today is after the end date.
				// Picking today itself gives midnight, which is earlier than now, so it falls
				// through to the normal branches.
				if (strToDate(df.format(cal.getTime())).getTime() > c2
						.getTime().getTime()) {
					// 开始时间不能大于今天，也不能大于结束时间
					if (!strToDate(df.format(c2.getTime())).after(strToDate(enddate.getText().toString())))
						startdate.setText(df.format(c2.getTime()));
				} else if (strToDate(df.format(cal.getTime())).getTime() > strToDate(
						enddate.getText().toString()).getTime()) {
					// 开始时间大于结束时间，不更新
				} else {
					startdate.setText(df.format(cal.getTime()));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		if (dateindex == 2) {
			try {
				Calendar c3 = Calendar.getInstance();
				// A future end date becomes today. An end date before the start date is ignored,
				// so the field keeps its old value.
				if (strToDate(df.format(cal.getTime())).getTime() > c3
						.getTime().getTime()) {
					// 结束时间不能大于今天
					enddate.setText(df.format(c3.getTime()));
				} else if (strToDate(startdate.getText().toString()).getTime() > strToDate(
						df.format(cal.getTime())).getTime()) {
					// 开始时间大于结束时间，不更新
				} else {
					enddate.setText(df.format(cal.getTime()));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		// Presets are matched by year, month and day only, comparing the end field with today and
		// the start field with today, today minus 2 and today minus 6.
		try {
			// 如果结束日期为今天
			if (strToDate(enddate.getText().toString()).getYear() == c2
					.getTime().getYear()
					&& strToDate(enddate.getText().toString()).getMonth() == c2
							.getTime().getMonth()
					&& strToDate(enddate.getText().toString()).getDate() == c2
							.getTime().getDate()) {
				// 开始时间=结束时间=今天
				if (strToDate(startdate.getText().toString()).getTime() == strToDate(
						enddate.getText().toString()).getTime()) {
					ckdate1.setChecked(true);
					ckdate3.setChecked(false);
					ckdate7.setChecked(false);
				} else {
					// 开始时间=今天-2
					Calendar before2 = Calendar.getInstance();
					before2.add(Calendar.DAY_OF_YEAR, -2);
					if (strToDate(startdate.getText().toString()).getYear() == before2
							.getTime().getYear()
							&& strToDate(startdate.getText().toString())
									.getMonth() == before2.getTime().getMonth()
							&& strToDate(startdate.getText().toString())
									.getDate() == before2.getTime().getDate()) {
						ckdate1.setChecked(false);
						ckdate3.setChecked(true);
						ckdate7.setChecked(false);
					} else {
						// 开始时间=今天-6
						Calendar before6 = Calendar.getInstance();
						before6.add(Calendar.DAY_OF_YEAR, -6);
						if (strToDate(startdate.getText().toString()).getYear() == before6
								.getTime().getYear()
								&& strToDate(startdate.getText().toString())
										.getMonth() == before6.getTime()
										.getMonth()
								&& strToDate(startdate.getText().toString())
										.getDate() == before6.getTime()
										.getDate()) {
							ckdate1.setChecked(false);
							ckdate3.setChecked(false);
							ckdate7.setChecked(true);
						} else {
							// 其它情况. Cleared through the group: unchecking a button by itself leaves the group
							// holding its id, and that button would then uncheck itself when checked again.
							((RadioGroup) ckdate1.getParent()).clearCheck();
						}
					}
				}
			} else {
				// 其它情况
				((RadioGroup) ckdate1.getParent()).clearCheck();
			}

		} catch (Exception exception) {
			// Any failure while reading the two fields stops the sync, and the radio buttons stay
			// as they were.
			return;
		}
		return;
	}

	// 把字符串转为日期
	public static String jdkDateFormat = "yyyy-MM-dd";

	/**
	 * Parses with jdkDateFormat. A numeric field in SimpleDateFormat takes any digit count, so the
	 * unpadded text written by the presets and by init also parses.
	 */
	public static Date strToDate(String strDate) throws ParseException {
		SimpleDateFormat formatter = new SimpleDateFormat(jdkDateFormat);
		Date strtodate = null;

		try {
			strtodate = formatter.parse(strDate);
		} catch (android.net.ParseException e) {
			System.out.println(e.getMessage());
		}
		return strtodate;
	}

	/**
	 * Handles taps on the filter rows. The two date rows set dateindex before showing a picker,
	 * because the listener only learns which field to fill from it. Both pickers open on cal.
	 */
	public void onLayoutOnclick(View view) {
		switch (view.getId()) {
		case R.id.flin_item3:
			dateindex = 1;
			new DatePickerDialog(this, listener, cal.get(Calendar.YEAR),
					cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
					.show();
			break;

		case R.id.flin_item4:
			dateindex = 2;
			new DatePickerDialog(this, listener, cal.get(Calendar.YEAR),
					cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
					.show();
			break;

		// The values chosen on these screens come back through shared preferences and are shown in
		// onResume.
		case R.id.flin_item5:
			Intent itent = new Intent(this, CountryActivity1.class);
			
			startActivity(itent);
			break;

		case R.id.flin_item6:
			Intent intent = new Intent(this, StartAddressActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Without a user that has a name, values left in preferences by the other screens are not
		// shown and stay stored.
		if (currentConfig.getCurrentUser() == null
				|| TextUtils.isEmpty(currentConfig.getCurrentUser().getUseName())) {
			return;
		}
		String countryname2 = getSharedPreferences("app_preferences",
				MODE_PRIVATE).getString("countryname2", "");
		String tempstartaddress = getSharedPreferences("app_preferences",
				MODE_PRIVATE).getString("startaddress", "");
		// Each key is cleared once it is shown, so a choice fills its field only once and does not
		// overwrite later edits on the next resume.
		if (!TextUtils.isEmpty(countryname2)) {
			txt_country.setText(countryname2);
			getSharedPreferences("app_preferences", MODE_PRIVATE).edit()
					.putString("countryname2", "").commit();
		}
		if (!TextUtils.isEmpty(tempstartaddress)) {
			txt_seriver.setText(tempstartaddress);
			getSharedPreferences("app_preferences", MODE_PRIVATE).edit()
					.putString("startaddress", "").commit();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	void init() {
		calendar = Calendar.getInstance();

		btselect = (Button) findViewById(R.id.btn_cselect);

		ckdate1 = (RadioButton) findViewById(R.id.r_date1);
		ckdate3 = (RadioButton) findViewById(R.id.r_date3);
		ckdate7 = (RadioButton) findViewById(R.id.r_date7);

		r_statenoin = (RadioButton) findViewById(R.id.r_statenoin);
		r_stateok = (RadioButton) findViewById(R.id.r_stateok);
		r_nostate = (RadioButton) findViewById(R.id.r_nostate);
		ckdate1.setOnClickListener(rClickListener);
		ckdate3.setOnClickListener(rClickListener);
		ckdate7.setOnClickListener(rClickListener);

		startdate = (TextView) findViewById(R.id.txt_startdate);
		enddate = (TextView) findViewById(R.id.txt_enddate);

		linallLayout = (RelativeLayout) findViewById(R.id.layoutbig);

		// 获取选择对话框
		pop_layout = (LinearLayout) findViewById(R.id.pop_layout);

		txt_country = (TextView) findViewById(R.id.txt_country);
		txt_seriver = (TextView) findViewById(R.id.txt_seriver);

		// 选择数据区
		country_data = getResources().getStringArray(
				R.array.arr_spn_costDto_Country_code_item_cn);
		ptCode_data = getResources().getStringArray(
				R.array.arr_spn_productCodeText_item_cn);
		ptCode_data_code = getResources().getStringArray(
				R.array.arr_spn_productCode_item_cn);
		country_data_code = getResources().getStringArray(
				R.array.arr_spn_costDto_Country_code_item_en);

		seriver_code = getResources().getStringArray(
				R.array.arr_spn_service_Og_id_pickup_item_cn);

		startdate.setText(calendar.getTime().getYear() + 1900 + "-"
				+ (calendar.getTime().getMonth() + 1) + "-"
				+ (calendar.getTime().getDate()));

		enddate.setText(calendar.getTime().getYear() + 1900 + "-"
				+ (calendar.getTime().getMonth() + 1) + "-"
				+ (calendar.getTime().getDate()));

		btback = (Button) findViewById(R.id.btcback);
		btback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ConditionsActivity.this.finish();
			}
		});

		btselect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only checks that a user exists; the name and ids read below come from the same
				// object.
				if (currentConfig.getCurrentUser() == null) {
					Toast.makeText(ConditionsActivity.this, "非会员不能使用这些功能，请退出登录", Toast.LENGTH_SHORT).show();
					return;
				}
				// 根据选中的状态确定状态代码
				String chooseState = "CC";
				if (r_statenoin.isChecked()) {
					chooseState = "NS";
				}
				if (r_nostate.isChecked()) {
					chooseState = "NI";
				}

				// Finds the shown name in country_data so the code at the same index in
				// country_data_code can be sent. If no name matches, cindex keeps its value from
				// the previous search, which is -1 at first.
				if (!txt_country.getText().toString().equals("全部")) {
					for (int i = 0; i < country_data.length; i++) {
						if (txt_country.getText().toString()
								.equals(country_data[i])) {
							cindex = i;
							break;
						}
					}
				} else {
					cindex = -1;
				}
				conditionInfo info = new conditionInfo();
				// The five fields are joined by "@" with a trailing "@", for example
				// start@end@seriver@code@CC@. It is saved as lastcurl and, with a timestamp and
				// the user name, as a history row.
				String tempcurl = startdate.getText().toString() + "@"
						+ enddate.getText().toString() + "@"
						+ txt_seriver.getText().toString()
						+ "@"
						+ (cindex > -1 ? country_data_code[cindex] : "全部")
						+ "@" + chooseState + "@";

				getSharedPreferences("app_preferences", MODE_PRIVATE).edit()
						.putString("lastcurl", tempcurl).commit();

				info.setCondition(tempcurl);
				info.setTimeline(new Date().getTime());
				info.setUsername(currentConfig.getCurrentUser().getUseName());

				DatabaseHelper dh = new DatabaseHelper(ConditionsActivity.this);

				dh.insertToHistoryCondition(info);

				MobclickAgent.onEvent(ConditionsActivity.this,
						"ConditionSelectEven");

				pop_layout.setVisibility(View.GONE);
				// Matches txt_seriver against ptCode_data, and the code at the same index in
				// ptCode_data_code is sent; "全部" clears the index.
				if (!txt_seriver.getText().toString().equals("全部")) {
					for (int i = 0; i < ptCode_data.length; i++) {
						if (txt_seriver.getText().toString()
								.equals(ptCode_data[i])) {
							pindex = i;
							break;
						}
					}
				} else {
					pindex = -1;
				}

				// The last two arguments are the page size and the first page. The results screen
				// loads further pages by replacing the digits at the end of this URL.
				String urlString = HttpUrlUtil
						.getConditionUrl(
								currentConfig.getCurrentUser().getCmid(),
								currentConfig.getCurrentUser().getScId(),
								startdate.getText().toString(), enddate
										.getText().toString(),
								(cindex > -1 ? country_data_code[cindex]
										: "全部"),
								(pindex > -1 ? ptCode_data_code[pindex] : "全部"),
								chooseState, "20", "1"

						);

				Intent intent = new Intent(ConditionsActivity.this,
						ConditionsInfoActivity.class);
				intent.putExtra("curl", urlString);
				startActivity(intent);
			}
		});
	}



}
