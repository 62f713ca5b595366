/*
 * Drives the main tracking screen, which offers two searches. One is a single lookup by a waybill
 * number typed into the field, and the other is a condition search built from the last condition
 * string saved under "lastcurl". onViewIn rebuilds a readable summary of that string into
 * conditionText, and the condition button goes ahead only when that summary is non-empty. A
 * "get_code" broadcast copies a code from the shared preference "code" into the waybill field.
 * Both condition features need a logged-in user with a name, while the single lookup does not
 * check for one.
 */
package com.obvelix.newfpx.subview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.melleren.zxingscanner.ZXingScannerActivity;
import com.obvelix.newfpx.R;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.http.HttpUrlUtil;
import com.obvelix.newfpx.ui.ConditionsActivity;
import com.obvelix.newfpx.ui.ConditionsInfoActivity;
import com.obvelix.newfpx.ui.SingleInfoActivity;
import com.mdroid.core.widget.AbstractView;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

public class TrackSelectView extends AbstractView {
	EditText noEditText;
	EditText conditionText;
	ImageButton scanButton, changButton;
	Button btntrack, btnctrack;
	/**
	 * Holds the last saved "@"-separated condition string; it is read in init and read again in
	 * onViewIn whenever a user is present.
	 */
	String lastString;

	public TrackSelectView(Activity activity) {
		super(activity);
	}

	@Override
	public void onViewIn() {
		super.onViewIn();
		// With no user, or with an empty name, the summary stays as it was and lastString is not
		// refreshed.
		if (currentConfig.getCurrentUser() == null || TextUtils.isEmpty(currentConfig.getCurrentUser().getUseName()))
			return;
		lastString = getActivity().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString("lastcurl", "");
		if (!TextUtils.isEmpty(lastString)) {
			String[] country_data = getActivity().getResources().getStringArray(R.array.arr_spn_costDto_Country_code_item_cn);
			String[] country_data_code = getActivity().getResources().getStringArray(R.array.arr_spn_costDto_Country_code_item_en);
			String[] ar = lastString.split("@");
			// Example traces: "a@b@P@US@CC", with "US" at index i of country_data_code, gives "a~b
			// 已签收" plus a newline, "P发往" and country_data[i]. "a@b@P@全部@NI" drops the connector
			// and gives "a~b 无状态" plus a newline and "P". "a@b@全部@全部@XX" gives only "a~b 未签收".
			String cString = "";
			if (!ar[2].equals("全部"))
				cString += ar[2] + "发往";
			if (!ar[3].equals("全部")) {
				// ar[3] holds a code that is looked up in country_data_code, and the name at the
				// same index in country_data is shown; if no code matches, nothing is appended.
				for (int i = 0; i < country_data_code.length; i++) {
					if (country_data_code[i].equals(ar[3])) {
						cString += country_data[i];
						break;
					}
				}
			} else {
				cString = cString.replace("发往", "");
			}
			String stateString = "";
			// "CC" and "NI" each have their own label, and every other value gets the third.
			if (ar[4].equals("CC"))
				stateString = " 已签收";
			else if (ar[4].equals("NI"))
				stateString = " 无状态";
			else
				stateString = " 未签收";

			if (TextUtils.isEmpty(cString))
				cString = ar[0] + "~" + ar[1] + stateString;
			else
				cString = ar[0] + "~" + ar[1] + stateString + "\n" + cString;

			conditionText.setText(cString);
		}
	}

	@Override
	protected View getParent() {
		return inflate(R.layout.tarck_select_view);
	}

	@Override
	protected void onFinishInflate() {
		init();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	private class MyBroadcastReciver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("get_code")) {
				String code = getActivity().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString("code", "");
				// The preference is emptied after use, so a later broadcast with no new code
				// stored does not refill the field.
				if (!TextUtils.isEmpty(code)) {
					noEditText.setText(code);
					getActivity().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("code", "").commit();
				}
			}

		}
	}

	private void init() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("get_code");
		getActivity().registerReceiver(new MyBroadcastReciver(), intentFilter);
		conditionText = (EditText) findViewById(R.id.edtcondition);
		noEditText = (EditText) findViewById(R.id.edtratk);
		scanButton = (ImageButton) findViewById(R.id.btnscanning);
		changButton = (ImageButton) findViewById(R.id.btncondition);
		btntrack = (Button) findViewById(R.id.selectSingle);
		btnctrack = (Button) findViewById(R.id.btnselectAll);
		lastString = getActivity().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString("lastcurl", "");
		btnctrack.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (currentConfig.getCurrentUser() == null || TextUtils.isEmpty(currentConfig.getCurrentUser().getUseName())) {
					Toast.makeText(getActivity(), "非会员不能使用这些功能，请退出登录", Toast.LENGTH_SHORT).show();
					return;
				}
				// The summary is filled only in onViewIn from a non-empty lastString, which is the
				// string split below.
				if (TextUtils.isEmpty(conditionText.getText().toString())) {
					Toast.makeText(getActivity(), "请选择综合查询条件", Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent();
				// As in TrackConditionView, the product text ar[2] is mapped to its product code;
				// "全部" sends an empty code.
				String[] ar = lastString.split("@");
				// indexOf returns -1 for "全部" or for any text not in the array, and that sends an
				// empty product code; unlike TrackConditionView's loop, a miss does not fall back
				// to index 0.
				int pindex = Arrays.asList(getActivity().getResources().getStringArray(R.array.arr_spn_productCodeText_item_cn)).indexOf(ar[2]);
				String urlString = HttpUrlUtil.getConditionUrl(currentConfig.getCurrentUser().getCmid(), currentConfig.getCurrentUser()
						.getScId(), ar[0], ar[1], ar[3], pindex > -1 ? getActivity().getResources().getStringArray(R.array.arr_spn_productCode_item_cn)[pindex] : "", ar[4], "20", "1");
				MobclickAgent.onEvent(getActivity(), "ConditionSelectEven");
				intent.putExtra("curl", urlString);
				intent.setClass(getActivity(), ConditionsInfoActivity.class);
				getActivity().startActivity(intent);
			}
		});
		changButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (currentConfig.getCurrentUser() == null || TextUtils.isEmpty(currentConfig.getCurrentUser().getUseName())) {
					Toast.makeText(getActivity(), "非会员不能使用这些功能，请退出再登录", Toast.LENGTH_SHORT).show();
					return;
				} else {
					getActivity().startActivity(new Intent(getActivity(), ConditionsActivity.class));
				}
			}
		});
		scanButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(getActivity(), "ScanningEven");
				Intent intent = new Intent(getActivity(), ZXingScannerActivity.class);
				getActivity().startActivity(intent);
			}
		});
		btntrack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Only emptiness is checked; the text goes to SingleInfoActivity exactly as typed.
				if (TextUtils.isEmpty(noEditText.getText().toString())) {
					Toast.makeText(getActivity(), "请输入运单号或扫描条形码", Toast.LENGTH_SHORT).show();
					return;
				}
				MobclickAgent.onEvent(getActivity(), "SingleSelectEven");
				Intent intent = new Intent();
				intent.putExtra("Scode", noEditText.getText().toString());
				intent.setClass(getActivity(), SingleInfoActivity.class);
				getActivity().startActivity(intent);
			}
		});
	}
}
