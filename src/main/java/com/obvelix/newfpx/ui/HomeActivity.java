/*
 * Hosts the four main tabs through a ViewStrategy inside the content frame, and checks for an
 * update when created. The check is two chained requests: the first returns the latest version
 * name, and only a non-empty answer starts the second, which returns release notes. If the
 * installed version name parses to a smaller float, a dialog offers the download. downFile streams
 * the package to external storage on a worker thread, down posts back to the main thread, and
 * update installs the file only if isSignedLikeThisApp finds the same package name and signatures
 * as the installed app. onResume and onActivityResult both use mStrategy's current view, so init
 * must have run in onCreate first.
 */
package com.obvelix.newfpx.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.http.HttpUrlUtil;
import com.obvelix.newfpx.subview.FavorableView;
import com.obvelix.newfpx.subview.FreightView;
import com.obvelix.newfpx.subview.SettingView;
import com.obvelix.newfpx.subview.TrackView;
import com.galhttprequest.GalHttpRequest;
import com.mdroid.core.widget.AbstractView;
import com.mdroid.core.widget.ViewStrategy;
import com.umeng.analytics.MobclickAgent;
import com.view.WheelView.WheelView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class HomeActivity extends BaseActivity {

	public static final int TAB_TRACK = 1;
	public static final int TAB_FREIGHT = 2;
	public static final int TAB_FAVORABLE = 3;
	public static final int TAB_SETTING = 4;

	/**
	 * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
	 * always show the hint.
	 */
	long mExitTime = 0;

	private ViewStrategy mStrategy;

	public LinearLayout poplin;
	public WheelView pview;
	public WheelView pview1;
	public ProgressDialog pBar;

	private Handler handler = new Handler();

	private static final String TAG = "Update";

	private int newVerCode = 0;
	/**
	 * Written by the first update callback and read by the nested one once the release notes
	 * arrive.
	 */
	private String newVerName = "";

	/**
	 * Returns the installed package's versionName. The update check parses it with
	 * Float.parseFloat, so it must look like a decimal number such as "1.2".
	 */
	private String getVersionName() {//获取版本号

		PackageManager packageManager = this.getPackageManager();

		PackageInfo packInfo = null;
		try {
			packInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		String version = packInfo.versionName;

		return version;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		newVerName = "";
		init();
		GalHttpRequest request = new GalHttpRequest(HomeActivity.this, HttpUrlUtil.urlUpdateString);
		request.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {

			public void textLoaded(String str) {

				if (!TextUtils.isEmpty(str)) {
					newVerName = str;
					// Fires only after a non-empty version name has been stored, so the notes
					// request never runs alone.
					GalHttpRequest request = new GalHttpRequest(HomeActivity.this, HttpUrlUtil.urlUpdateStringText);
					request.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {

						public void textLoaded(String str) {

							if (!TextUtils.isEmpty(str)) {
								// Example: installed "1.2" and server "1.3" give 1.2 < 1.3, so the
								// dialog shows. An equal or lower server version shows nothing.
								if (Float.parseFloat(getVersionName()) < Float.parseFloat(newVerName)) {//有新版本
									// The notes use "|" as a line separator, so "a|b" becomes
									// "a\nb\n" in the dialog message.
									String[] arrStrings = str.split("\\|");
									String tempString = "";
									for (String string : arrStrings) {
										tempString += string + "\n";
									}
									new AlertDialog.Builder(HomeActivity.this).setTitle("版本升级").setMessage(tempString)
											.setPositiveButton("更新", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {
													// The dialog is created here because downFile calls
													// pBar.show and down cancels it, so it must exist
													// before the download starts.
													pBar = new ProgressDialog(HomeActivity.this);
													pBar.setTitle("正在下载");
													pBar.setMessage("请稍候...");
													pBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
													downFile("http://downloads.example/loadSum.html");
												}
											}).setNegativeButton("取消", null).show();
								}
							}
						}
					});
				}
			}
		});
	}

	void downFile(final String url) {
		// Shown on the calling main thread before the worker thread starts.
		pBar.show();
		new Thread() {
			public void run() {
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(url);
				HttpResponse response;
				try {
					response = client.execute(get);
					HttpEntity entity = response.getEntity();
					long length = entity.getContentLength();
					InputStream is = entity.getContent();
					FileOutputStream fileOutputStream = null;
					if (is != null) {

						// The same fixed name and location that update reads back after the
						// download.
						File file = new File(Environment.getExternalStorageDirectory(), "appforandroid.apk");

						fileOutputStream = new FileOutputStream(file);

						byte[] buf = new byte[1024];
						int ch = -1;
						int count = 0;
						// Copies the body in chunks of up to 1024 bytes. read returns -1 at end of
						// stream.
						while ((ch = is.read(buf)) != -1) {
							fileOutputStream.write(buf, 0, ch);
							count += ch;
						}
					}
					fileOutputStream.flush();
					if (fileOutputStream != null) {
						fileOutputStream.close();
					}
					// Reached only when no exception was thrown, and hands control back to the
					// main thread.
					down();

				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}.start();
	}

	void down() {
		// Posted through the handler created on the main thread, because dismissing the dialog and
		// starting the installer are UI work.
		handler.post(new Runnable() {
			public void run() {
				pBar.cancel();
				update();
			}
		});
	}

	void update() {
		File apkFile = new File(Environment.getExternalStorageDirectory(), "appforandroid.apk");
		// A file that fails the check is deleted and never handed to the installer.
		if (!isSignedLikeThisApp(apkFile)) {
			apkFile.delete();
			Toast.makeText(HomeActivity.this, "安装包校验失败", Toast.LENGTH_SHORT).show();
			return;
		}
		// The package-archive MIME type routes the file to the system installer.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(
				Uri.fromFile(apkFile),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	/**
	 * Returns true only when the archive parses, carries at least one signature, declares this
	 * app's package name, and has a signature array equal to the installed app's. Any parse or
	 * lookup failure returns false.
	 */
	private boolean isSignedLikeThisApp(File apkFile) {
		PackageManager packageManager = getPackageManager();
		PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apkFile.getPath(),
				PackageManager.GET_SIGNATURES);
		if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
				|| !getPackageName().equals(archiveInfo.packageName)) {
			return false;
		}
		try {
			PackageInfo installedInfo = packageManager.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			// Arrays.equals requires the same number of signatures in the same order, each one
			// equal.
			return Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	public void onBackPressed() {
		// Example: a first press at time t shows the hint and stores t. A second press at t+1500
		// ms finishes the activity, while one at t+2500 ms shows the hint again and stores the new
		// time.
		if ((System.currentTimeMillis() - mExitTime) > 2000) {
			Toast.makeText(HomeActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			mExitTime = System.currentTimeMillis();
		} else {
			finish();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this); // 分页统计
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this); // 分页统计
		// The visible tab view is notified every time the activity resumes, including the first
		// resume after onCreate.
		mStrategy.getCurrentView().onViewIn();
	}

	private void init() {
		mStrategy = new ViewStrategy(this, (FrameLayout) findViewById(R.id.content));
		mStrategy.addTab(TAB_TRACK);
		mStrategy.addTab(TAB_FREIGHT);
		mStrategy.addTab(TAB_FAVORABLE);
		mStrategy.addTab(TAB_SETTING);
		poplin = (LinearLayout) findViewById(R.id.pop_layout);

		pview = (WheelView) findViewById(R.id.am_pm);
		pview1 = (WheelView) findViewById(R.id.am_pm1);
		findViewById(R.id.track).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchToTab(TAB_TRACK);
			}
		});
		findViewById(R.id.freight).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchToTab(TAB_FREIGHT);
			}
		});
		findViewById(R.id.favorable).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchToTab(TAB_FAVORABLE);
			}
		});
		findViewById(R.id.setting).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Switches to the settings tab only when there is a current user with a non-empty
				// user name. Otherwise it shows a toast and stays on the current tab.
				if (currentConfig.getCurrentUser() != null
						&& !TextUtils.isEmpty(currentConfig.getCurrentUser().getUseName()))
					switchToTab(TAB_SETTING);
				else {//非会员不能使用
					Toast.makeText(HomeActivity.this, "非会员不能使用这些功能，请退出登录", Toast.LENGTH_SHORT).show();
				}
			}
		});
		TrackView trackView = new TrackView(this);
		// Track is the view shown first, before any tab is clicked.
		mStrategy.bringViewIn(TAB_TRACK, trackView, false);
	}

	public void switchToTab(int tabCode) {
		mStrategy.switchToTab(tabCode, getAbstractView(tabCode), false);
	}

	/**
	 * Returns null when the tab already holds a view, so switchToTab passes null instead of a new
	 * instance.
	 */
	private AbstractView getAbstractView(int tabCode) {
		AbstractView abstractView = null;
		int size = mStrategy.getTabViewCount(tabCode);
		// 该标签已有视图时不再新建
		if (size > 0)
			return null;
		switch (tabCode) {
			case TAB_TRACK:
				abstractView = new TrackView(this);
				break;
			case TAB_FREIGHT:
				abstractView = new FreightView(this);
				break;
			case TAB_FAVORABLE:
				abstractView = new FavorableView(this);
				break;
			// Also covers TAB_SETTING and any unknown code, which all get a SettingView.
			default:
				abstractView = new SettingView(this);
				break;
		}
		return abstractView;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		AbstractView currentView = mStrategy.getCurrentView();
		// Results go only to the view that is current at the time they return.
		currentView.onActivityResult(requestCode, resultCode, data);
	}

}
