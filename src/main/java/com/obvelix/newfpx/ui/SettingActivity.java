/*
 * Settings screen that shows the user's name and balance, stores the push-notification switch in
 * shared preferences, and opens the money, last-week payment, last-day order and change-password
 * screens. init binds every view and listener and then calls setMonery, which onResume calls
 * again. The balance is therefore requested once in init and once more on each resume, including
 * the first. Logout sends a status request for the current cmid and, on success, clears the
 * current user and returns to the login screen.
 */
package com.obvelix.newfpx.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.http.HttpUrlUtil;
import com.galhttprequest.GalHttpRequest;

public class SettingActivity extends BaseActivity {
	TextView txtusername, txtrmb;
	Button exitbt;
	Button backbt;
	LinearLayout changebt;
	CheckBox pushCheckBox;
	ProgressDialog pd;
	LinearLayout btnrechargeable;
	LinearLayout lastweekLayout;
	LinearLayout moenyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_view);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		setMonery();
	}

	private void init() {
		this.txtusername = (TextView) findViewById(R.id.txt_username);
		this.txtrmb = (TextView) findViewById(R.id.txt_userrmb);
		this.changebt = (LinearLayout) findViewById(R.id.btn_changepass);
		this.btnrechargeable = (LinearLayout) findViewById(R.id.btn_rechargeable);
		
		this.lastweekLayout = (LinearLayout) findViewById(R.id.btn_lastweek);
		this.moenyLayout = (LinearLayout) findViewById(R.id.btn_money);
		this.backbt = (Button) findViewById(R.id.btback);
		this.pushCheckBox = (CheckBox) findViewById(R.id.chk_push);
		// Push defaults to on when the "pushofforon" key has never been written. The box is only
		// ever checked here, so a stored false leaves it in the layout's initial state.
		if (getSharedPreferences("app_preferences", MODE_PRIVATE).getBoolean(
				"pushofforon", true)) {
			this.pushCheckBox.setChecked(true);
		}
		// The listener is attached after the initial setChecked, so restoring the saved state does
		// not write it back. Each toggle then writes the new value with commit, which saves
		// synchronously.
		this.pushCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							getSharedPreferences("app_preferences", MODE_PRIVATE).edit()
									.putBoolean("pushofforon", true).commit();
						} else {
							getSharedPreferences("app_preferences", MODE_PRIVATE).edit()
									.putBoolean("pushofforon", false).commit();
						}
					}
				});
		this.backbt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		this.moenyLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this,MoneyActivity.class));
				
			}
		});
		this.lastweekLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this,LastWeekPaymentActivity.class));
				
			}
		});
		this.btnrechargeable.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this,LastDayOrderActivity.class));
			}
		});
		this.exitbt = (Button) findViewById(R.id.btn_exit);
		this.exitbt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this,
						LoginActivity.class));

				// The dialog cannot be dismissed by touching outside it and closes when the logout
				// reply arrives.
				pd = new ProgressDialog(SettingActivity.this);
				pd.setCanceledOnTouchOutside(false);
				pd.setTitle("退出登录");
				pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				pd.setMessage("退出登录中....");
				pd.show();

				GalHttpRequest requestCmId = new GalHttpRequest(
						SettingActivity.this, HttpUrlUtil.getAppLoginStatusUrl(
								currentConfig.getCurrentUser().getCmid(),
								"logout"));
				requestCmId.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {
					@Override
					public void textLoaded(String text) {
						pd.dismiss();
						// Success means "0000" is found in the reply at an index above zero. Only
						// then is the current user cleared and the screen finished; otherwise the
						// user stays signed in and sees a toast.
						if (text.indexOf("0000") > 0) {
							currentConfig.setCurrentUser(null);
							startActivity(new Intent(SettingActivity.this,
									LoginActivity.class));
							finish();
						} else {
							Toast.makeText(SettingActivity.this,
									"退出登陆失败，服务器忙请稍后再试!", Toast.LENGTH_LONG)
									.show();
						}
					}
				});

			}
		});

		this.changebt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this,
						ChangPassActivity.class));

			}
		});
		setMonery();
	}

	/**
	 * Fetches the balance for the current cmid and stores the raw reply text in
	 * currentConfig.money, which the next call shows before its own request returns. The user name
	 * line is set right away from the short name, without waiting for the reply.
	 */
	void setMonery() {
		String urlString = HttpUrlUtil.getUserBalanceURL(currentConfig
				.getCurrentUser().getCmid());
		GalHttpRequest request = GalHttpRequest.requestWithURL(
				SettingActivity.this, urlString);
		// show the cached balance until the fresh one arrives
		if (!TextUtils.isEmpty(currentConfig.money)) {
			this.txtrmb.setText(this.getString(R.string.userrmb_str,
					currentConfig.money));
		}
		request.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {
			@Override
			public void textLoaded(String text) {
				currentConfig.money = text;
				txtrmb.setText(SettingActivity.this.getString(
						R.string.userrmb_str, text));
			}
		});
		this.txtusername.setText(this.getString(R.string.username_str,
				currentConfig.getCurrentUser().getCmShortName()));
	}
}
