/*
 * Password-change screen. The old password is checked against the copy saved under "cuuserpass" in
 * "app_preferences", then the two new entries must match, be non-empty and pass isokpassword. Only
 * then is a change request sent with the current user's cpId. A "Y" reply stores the new password
 * locally and closes the screen; any other reply shows a failure toast. Session time and a change
 * event are reported to Umeng analytics.
 */
package com.obvelix.newfpx.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.http.HttpUrlUtil;
import com.galhttprequest.GalHttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangPassActivity extends BaseActivity {
	EditText oldpassedt, newpassedt, newpassedt1;
	Button backbt, comitbt;

	@Override
	public void onResume() {
		super.onResume();
		// 统计时长
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// 统计时长
		MobclickAgent.onPause(this);
	}

	/*
	 * 验证密码合法性
	 */
	static Boolean isokpassword(String passwrodString) {

		// Whole string must be 6 to 20 ASCII letters or digits: "abc123" passes, "abc12" fails on
		// length, "abc_123" fails on the underscore.
		String reg = "^[A-Za-z0-9]{6,20}$";//6-20位数字，大小写字母

		Pattern pass = Pattern.compile(reg);
		Matcher matcher = pass.matcher(passwrodString);
		if (matcher.matches()) {
			return true;
		} else {
			return false;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chang_pass);
		oldpassedt = (EditText) findViewById(R.id.cedit_oldpass);
		newpassedt = (EditText) findViewById(R.id.cedit_newpass);
		newpassedt1 = (EditText) findViewById(R.id.cedit_newpass1);
		backbt = (Button) findViewById(R.id.btback);
		backbt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				ChangPassActivity.this.finish();

			}
		});
		comitbt = (Button) findViewById(R.id.btn_login);
		comitbt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				SharedPreferences mPreferences = getSharedPreferences(
						"app_preferences", Context.MODE_PRIVATE);

				// Defaults to "" when no password was saved.
				String userpassstr = mPreferences.getString("cuuserpass", "");
				if (TextUtils.isEmpty(oldpassedt.getText().toString())) {
					Toast.makeText(ChangPassActivity.this, "请输入旧密码！", Toast.LENGTH_LONG).show();
				} else {

					// With nothing saved the stored value is "", so a non-empty old password never
					// matches and the flow stops here.
					if (!oldpassedt.getText().toString().equals(userpassstr)) {
						Toast.makeText(ChangPassActivity.this, "旧密码不正确！",
								Toast.LENGTH_LONG).show();
					} else if (!newpassedt.getText().toString()
							.equals(newpassedt1.getText().toString())) {
						Toast.makeText(ChangPassActivity.this, "新密码与重复新密码不一致！",
								Toast.LENGTH_LONG).show();
					} else if (TextUtils.isEmpty(oldpassedt.getText()
							.toString())
							|| TextUtils.isEmpty(newpassedt.getText()
									.toString())
							|| TextUtils.isEmpty(newpassedt1.getText()
									.toString())) {
						// Reached only when both new fields are empty: the old field passed the
						// first check and the two new values are equal.
						Toast.makeText(ChangPassActivity.this,
								"原密码或新密码不能为空！", Toast.LENGTH_LONG).show();
					} else {
						if (!isokpassword(newpassedt.getText().toString())) {
							Toast.makeText(ChangPassActivity.this,
									"请按说明输入正确密码格式！", Toast.LENGTH_LONG).show();
						} else {
							MobclickAgent.onEvent(ChangPassActivity.this,
									"ChangPassEven");

							// The URL carries the old and new passwords and the current user's
							// cpId.
							GalHttpRequest httprequest = new GalHttpRequest(
									ChangPassActivity.this,
									HttpUrlUtil.getChangePassUrl(oldpassedt
											.getText().toString(),newpassedt
											.getText().toString(),currentConfig.getCurrentUser().getCpId()));
							httprequest
									.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {

										@Override
										public void textLoaded(String result) {
											// Only an exact "Y" body counts as success.
											if(result.equals("Y")){
												Toast.makeText(ChangPassActivity.this, "修改成功", Toast.LENGTH_LONG).show();
												// The saved copy is replaced so the next change
												// compares against the new password; the value is
												// re-read from the field when the reply arrives, and
												// commit writes synchronously.
												getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("cuuserpass", newpassedt.getText().toString()).commit();
												ChangPassActivity.this.finish();
											}else{
												Toast.makeText(ChangPassActivity.this, "修改失败", Toast.LENGTH_LONG).show();
											}
											
										}
									});

						}

					}
				}
			}
		});
	}

}
