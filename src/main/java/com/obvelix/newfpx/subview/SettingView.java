/*
 * Builds the settings screen from R.layout.setting_view, showing the current user's short name and
 * an account balance fetched over HTTP. It also wires buttons for recharge, password change and
 * logout. All work happens in onFinishInflate, which reads currentConfig's current user, so a user
 * must already be set when the view inflates.
 */
package com.obvelix.newfpx.subview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.http.HttpUrlUtil;
import com.obvelix.newfpx.ui.ChangPassActivity;
import com.obvelix.newfpx.ui.LoginActivity;
import com.galhttprequest.GalHttpRequest;
import com.mdroid.core.widget.AbstractView;

public class SettingView extends AbstractView {
	TextView txtusername, txtrmb;
	Button exitbt;
	View changebt, btnrechargeable;

	public SettingView(Activity activity) {
		super(activity);
	}

	@Override
	protected View getParent() {
		return inflate(R.layout.setting_view);
	}

	@Override
	public void onViewIn() {
		super.onViewIn();
	}

	@Override
	protected void onFinishInflate() {
		txtusername = (TextView) findViewById(R.id.txt_username);
		txtrmb = (TextView) findViewById(R.id.txt_userrmb);
		changebt = findViewById(R.id.btn_changepass);
		btnrechargeable=findViewById(R.id.btn_rechargeable);
		// The recharge button only shows a toast and opens no screen.
		btnrechargeable.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Toast.makeText(getActivity(), "本版本暂不提供此功能，敬请期待！", Toast.LENGTH_SHORT).show();
				
			}
		});
		exitbt = (Button) findViewById(R.id.btn_exit);
		exitbt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Once the current user is cleared, views that check currentConfig, such as
				// TrackSelectView, treat the session as logged out.
				currentConfig.setCurrentUser(null);
				getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
				// Finishing the host activity takes it off the back stack, so Back from the login
				// screen does not return here.
				getActivity().finish();
			}
		});
		changebt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().startActivity(new Intent(getActivity(), ChangPassActivity.class));
			}
		});

		String urlString = HttpUrlUtil.getUserBalanceURL(currentConfig.getCurrentUser().getCmid());
		GalHttpRequest refreshRequest = GalHttpRequest.requestWithURL(getActivity(), urlString);
		// The balance arrives later on this callback, so its line is filled only after the
		// response; the username line below is set at once.
		refreshRequest.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {

			@Override
			public void textLoaded(String obj) {
				txtrmb.setText(getActivity().getString(R.string.userrmb_str, obj));
			}
		});

		txtusername.setText(getActivity().getString(R.string.username_str, currentConfig.getCurrentUser().getCmShortName()));
	}
}
