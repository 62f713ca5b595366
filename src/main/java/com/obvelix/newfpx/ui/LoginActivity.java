/*
 * Fills the fields from app_preferences. On the sign-in tap, it asks the server for the user by
 * name and password. A parsed user with a cmid becomes currentConfig's current user and is added
 * to its user list. The entered name, the password and the checkbox state are then saved, a login
 * status report is sent without waiting for its answer, and HomeActivity opens. The guest link
 * clears the current user and opens HomeActivity. Both paths finish this screen.
 */
package com.obvelix.newfpx.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.entity.user;
import com.obvelix.newfpx.http.HttpUrlUtil;
import com.galhttprequest.GalHttpRequest;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * Sign-in screen (launcher). The name comes back from "user"; the password from "cuuserpass" when
 * "passok" (remember password) was ticked at the last sign-in.
 */
public class LoginActivity extends BaseActivity {
	EditText usernameedt, userpassedt;
	CheckBox passokck;
	LinearLayout loginbt;
	TextView nextpagetxt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		init();
	}

	void init() {
		usernameedt = (EditText) findViewById(R.id.ledit_username);
		userpassedt = (EditText) findViewById(R.id.ledit_userpass);
		passokck = (CheckBox) findViewById(R.id.ck_passok);
		loginbt = (LinearLayout) findViewById(R.id.lin_btlogin);
		nextpagetxt = (TextView) findViewById(R.id.txt_nextpage);

		SharedPreferences mPreferences = getSharedPreferences("app_preferences", MODE_PRIVATE);
		// The name is always restored; the password comes back only when passok was saved as true.
		usernameedt.setText(mPreferences.getString("user", ""));
		if (mPreferences.getBoolean("passok", false)) {
			passokck.setChecked(true);
			userpassedt.setText(mPreferences.getString("cuuserpass", ""));
		}

		loginbt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The name is trimmed but the password is not, so spaces in a password count.
				final String username = usernameedt.getText().toString().trim();
				final String userpass = userpassedt.getText().toString();
				// If either field is empty, the check stops here and no request is sent.
				if (TextUtils.isEmpty(username) || TextUtils.isEmpty(userpass)) {
					Toast.makeText(LoginActivity.this, "用户名或密码不能为空！", Toast.LENGTH_SHORT).show();
					return;
				}
				GalHttpRequest request = new GalHttpRequest(LoginActivity.this,
						HttpUrlUtil.getUserCmidUrl(username, userpass));
				request.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {
					@Override
					public void textLoaded(String text) {
						user cuUser = new Gson().fromJson(text, user.class);
						// A null parse, such as an empty answer, and an answer without a cmid are
						// both reported as wrong credentials.
						if (cuUser == null || TextUtils.isEmpty(cuUser.getCmid())) {
							Toast.makeText(LoginActivity.this, "用户名或密码错误！", Toast.LENGTH_SHORT).show();
							return;
						}
						// The user takes the name typed here, since only the cmid is checked in
						// the answer.
						cuUser.setUseName(username);
						currentConfig.setCurrentUser(cuUser);
						currentConfig.AddUserList(cuUser);
						// The password is stored whatever passok is; the checkbox only decides
						// whether init puts it back in the field.
						getSharedPreferences("app_preferences", MODE_PRIVATE).edit()
								.putString("user", username)
								.putString("cuuserpass", userpass)
								.putBoolean("passok", passokck.isChecked()).commit();
						// 登录状态上报
						new GalHttpRequest(LoginActivity.this, HttpUrlUtil.getAppLoginStatusUrl(
								cuUser.getCmid(), "login")).startAsynRequestString(
								new GalHttpRequest.GalHttpLoadTextCallBack() {
									@Override
									public void textLoaded(String result) {
									}
								});
						// finish takes the sign-in screen off the back stack once home opens.
						startActivity(new Intent(LoginActivity.this, HomeActivity.class));
						finish();
					}
				});
			}
		});

		// 游客进入：只能查单票和试算运费
		nextpagetxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears any user left from an earlier sign-in, so home opens with none.
				currentConfig.setCurrentUser(null);
				startActivity(new Intent(LoginActivity.this, HomeActivity.class));
				finish();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
