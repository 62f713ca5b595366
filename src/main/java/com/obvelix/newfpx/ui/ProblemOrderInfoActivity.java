/*
 * Shows one problem order from a list adapter held on currentConfig, and lets the user step to the
 * next order, call support, release the order or send a reply. onCreate picks the item at the
 * position extra, init binds the views and click handlers, and loaddata fills the text fields and
 * enables the release and reply buttons from the item's flags. The release and reply actions each
 * build a URL through HttpUrlUtil, send it with GalHttpRequest and judge the plain-text answer.
 * Both actions overwrite the shared urlString and request fields on every tap.
 */
package com.obvelix.newfpx.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.adapter.ProblemCategoryAdapter;
import com.obvelix.newfpx.adapter.ProblemInfo;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.http.HttpUrlUtil;
import com.galhttprequest.GalHttpRequest;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * @ClassName: ProblemOrderInfoActivity
 * @Description: (每个问题件订单详情)
 */
public class ProblemOrderInfoActivity extends BaseActivity {
	ProblemCategoryAdapter pAdapter;
	int currentIndex;
	ProblemInfo currentProblemInfo;
	GalHttpRequest request;
	String urlString;
	Button btn_ok, btn_reply, btn_call;
	TextView txt_problem_reply, txt_newreply, txt_problemnote, txt_code;
	Gson gson;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.problem_order_info_activity);
		// Index into the shared adapter; a missing extra means the first entry, and the cast below
		// expects that entry to be a ProblemInfo rather than a header.
		currentIndex = getIntent().getIntExtra("position", 0);
		pAdapter = currentConfig.currentAdapter;
		currentProblemInfo = (ProblemInfo) pAdapter.getItem(currentIndex);
		init();
		loaddata(currentProblemInfo);
	}

	void loaddata(ProblemInfo p) {
		this.txt_code.setText(p.isu_businesscode.trim());
		this.txt_problemnote.setText(p.ik_content.trim());
		this.txt_newreply.setText(p.lasted_content.trim());
		// Flags are trimmed before the suffix test, so " Y" enables the button while "N" or an
		// empty flag disables it.
		if (p.ik_shipperconfirmsign.trim().endsWith("Y")) {
			btn_ok.setEnabled(true);
		} else {
			btn_ok.setEnabled(false);
		}
		if (p.ik_replysign.trim().endsWith("Y")) {
			btn_reply.setEnabled(true);
		} else {
			btn_reply.setEnabled(false);
		}
	}

	private void init() {
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_call = (Button) findViewById(R.id.bt_call);
		btn_reply = (Button) findViewById(R.id.btn_reply);
		txt_code = (TextView) findViewById(R.id.txt_code);
		txt_newreply = (TextView) findViewById(R.id.txt_newreply);
		txt_problemnote = (TextView) findViewById(R.id.txt_problemnote);
		txt_problem_reply = (TextView) findViewById(R.id.txt_problem_reply);
		findViewById(R.id.btback).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						finish();
					}
				});
		findViewById(R.id.bt_next).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Moves one step forward and skips a single header. Example: with the
						// current index at 3 and entry 4 a header, the index becomes 5, and entry
						// 5 is shown if the count exceeds 5. Past the end, currentProblemInfo
						// keeps its last value, so the same order is loaded again while
						// currentIndex keeps growing.
						currentIndex++;

						if (currentIndex < pAdapter.getCount()) {
							// view type 0 is a category header, skip it
							if (pAdapter.getItemViewType(currentIndex) == 0) {
								currentIndex++;
								if (currentIndex < pAdapter.getCount()) {
									currentProblemInfo = (ProblemInfo) pAdapter
											.getItem(currentIndex);
								}

							} else {
								currentProblemInfo = (ProblemInfo) pAdapter
										.getItem(currentIndex);
							}
						}

						if (currentProblemInfo != null) {

							loaddata(currentProblemInfo);
						}
					}
				});
		btn_call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The support mobile number is tried first, and the landline only when the mobile
				// is empty. ACTION_CALL places the call directly instead of opening the dialer,
				// and each call is logged to analytics under the same event name.
				if (!TextUtils.isEmpty(currentConfig.getCurrentUser()
						.getSupportMobile())) {
					MobclickAgent.onEvent(ProblemOrderInfoActivity.this,
							"ProblemCallEven");
					Intent intent = new Intent(Intent.ACTION_CALL, Uri
							.parse("tel:"
									+ currentConfig.getCurrentUser()
											.getSupportMobile()));
					System.out.println("TEL:"
							+ currentConfig.getCurrentUser().getSupportMobile());
					startActivity(intent);
				} else if (!TextUtils.isEmpty(currentConfig.getCurrentUser()
						.getSupportTel())) {
					MobclickAgent.onEvent(ProblemOrderInfoActivity.this,
							"ProblemCallEven");
					Intent intent = new Intent(Intent.ACTION_CALL, Uri
							.parse("tel:"
									+ currentConfig.getCurrentUser()
											.getSupportTel()));
					System.out.println("TEL:"
							+ currentConfig.getCurrentUser().getSupportTel());
					startActivity(intent);
				} else {
					Toast.makeText(ProblemOrderInfoActivity.this, "没有客服电话！",
							Toast.LENGTH_SHORT).show();
				}


			}
		});
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Builds the release request for the order shown now from the user's cmid, the
				// item's isu_id, an empty third argument and the user's short name.
				urlString = HttpUrlUtil.getBackPieceIssue(currentConfig
						.getCurrentUser().getCmid(),
						currentProblemInfo.isu_id, "", currentConfig
								.getCurrentUser().getCmShortName());
				request = GalHttpRequest.requestWithURL(
						ProblemOrderInfoActivity.this, urlString);
				request.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {
					@Override
					public void textLoaded(String text) {
						// The error-page check runs before the "true" check, so a server error
						// page is reported as busy even if its text contains "true".
						if (text.indexOf("Struts Problem Report") > -1) {
							Toast.makeText(ProblemOrderInfoActivity.this,
									"服务器忙，请稍后再试！", Toast.LENGTH_SHORT)
									.show();
							return;
						} else if (text.indexOf("true") > -1) {

							Toast.makeText(ProblemOrderInfoActivity.this,
									"放行成功", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(ProblemOrderInfoActivity.this,
									"放行失败", Toast.LENGTH_SHORT).show();
						}
					}
				});

			}
		});
		btn_reply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty input stops here with a toast and sends no request.
				if (TextUtils.isEmpty(txt_problem_reply.getText())) {
					Toast.makeText(ProblemOrderInfoActivity.this, "请输入回复内容！",
							Toast.LENGTH_SHORT).show();
					return;
				} else {
					// The reply is trimmed and stripped of line breaks before it goes into the
					// URL. On success the same cleaned text replaces the latest-reply field
					// without reloading the item.
					urlString = HttpUrlUtil.getReplyProblem(currentConfig
							.getCurrentUser().getCmid(),
							currentProblemInfo.isu_id, txt_problem_reply
									.getText().toString().trim()
									.replace("\n", "")
									+ "", currentConfig.getCurrentUser()
									.getCmShortName(), currentConfig
									.getCurrentUser().getUseName());
				
					request = GalHttpRequest.requestWithURL(
							ProblemOrderInfoActivity.this, urlString);
					request.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {
						@Override
						public void textLoaded(String text) {
							if (text.indexOf("Struts Problem Report") > -1) {
								Toast.makeText(ProblemOrderInfoActivity.this,
										"服务器忙，请稍后再试！", Toast.LENGTH_SHORT)
										.show();
								return;
							} else if (text.indexOf("true") > -1) {

								Toast.makeText(ProblemOrderInfoActivity.this,
										"回复成功", Toast.LENGTH_SHORT).show();
								txt_newreply.setText(txt_problem_reply
										.getText().toString().trim()
										.replace("\n", ""));
							} else {
								Toast.makeText(ProblemOrderInfoActivity.this,
										"回复失败", Toast.LENGTH_SHORT).show();
							}
						}
					});
				}
			}
		});

	}
}
