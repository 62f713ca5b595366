/*
 * Checks the entered amount and asks the server to create a top-up order for the current user's
 * cmid and short name. It then passes the returned order id, amount and time to
 * PaymentService.pay, whose boolean result chooses between the success message and the unfinished
 * message. If the server fails, a busy message or the server's own message is shown instead.
 */
package com.obvelix.newfpx.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dortetor.core.PaymentService;
import com.obvelix.newfpx.R;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.http.HttpUrlUtil;
import com.obvelix.newfpx.http.QuickMoneyEntity;
import com.galhttprequest.GalHttpRequest;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * Tops up the account: the server creates the order, which is then handed to the payment service.
 */
public class MoneyActivity extends BaseActivity {
	EditText moneyedt;
	Button backbt, okbt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.money_activity);
		moneyedt = (EditText) findViewById(R.id.edt_money);
		backbt = (Button) findViewById(R.id.btback);
		okbt = (Button) findViewById(R.id.btn_ok);
		backbt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		okbt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The trimmed text, not the parsed number, is what gets sent, so "10.50" goes to
				// the server exactly as typed.
				String money = moneyedt.getText().toString().trim();
				double amount = 0;
				// Text that does not parse leaves amount at 0. For example, "abc" and "" fail the
				// same check as "0" or "-5".
				try {
					amount = Double.parseDouble(money);
				} catch (NumberFormatException e) {
				}
				if (amount <= 0) {
					Toast.makeText(MoneyActivity.this, "请输入正确的充值金额！", Toast.LENGTH_SHORT).show();
					return;
				}
				GalHttpRequest request = new GalHttpRequest(MoneyActivity.this,
						HttpUrlUtil.getAppQuickMoneyPayUrl(currentConfig.getCurrentUser().getCmid(),
								money, currentConfig.getCurrentUser().getCmShortName()));
				request.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {
					@Override
					public void textLoaded(String text) {
						QuickMoneyEntity entity = new Gson().fromJson(text, QuickMoneyEntity.class);
						// Gson returns null for an empty answer.
						if (entity == null) {
							Toast.makeText(MoneyActivity.this, "服务器忙，请稍后再试！", Toast.LENGTH_SHORT).show();
						} else if (!"0000".equals(entity.code)) {
							Toast.makeText(MoneyActivity.this, entity.message, Toast.LENGTH_SHORT).show();
						} else if (PaymentService.pay(entity.data.orderId, entity.data.orderAmount, entity.data.orderTime)) {
							Toast.makeText(MoneyActivity.this, "充值成功！", Toast.LENGTH_SHORT).show();
							finish();
						} else {
							// The screen stays open so the top-up can be tried again.
							Toast.makeText(MoneyActivity.this, "支付未完成！", Toast.LENGTH_SHORT).show();
						}
					}
				});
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
