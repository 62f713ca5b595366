/*
 * Hosts a ScannerView whose decode callback lands in onDecodeCompletion. One button toggles the
 * light and the other closes the screen. A receiver of the "get_code" broadcast reads the result
 * from the "app_preferences" file under the key "code".
 */
package com.melleren.zxingscanner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.ui.BaseActivity;

/**
 * Zxing扫描界面
 * <p>
 * Scanner screen that hands the first non-empty barcode back through shared preferences and a
 * broadcast, then closes.
 */
public class ZXingScannerActivity extends BaseActivity implements
		OnDecodeCompletionListener {

	private ScannerView scannerView;
	private Button openButton;
	private Button colseButton;
	/**
	 * Tracks whether the light is on so each tap of the open button alternates between openLight
	 * and colseLight; it starts false, so the first tap turns the light on.
	 */
	private boolean isopen = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		scannerView = (ScannerView) findViewById(R.id.scanner_view);
		// Registers this activity as the decode listener, which routes every result to
		// onDecodeCompletion.
		scannerView.setOnDecodeListener(this);
		openButton = (Button) this.findViewById(R.id.openbtn);
		colseButton = (Button) this.findViewById(R.id.colsebtn);
		
		openButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(!isopen)
				{
					scannerView.openLight();
					isopen = true;
				}
				else
				{
					scannerView.colseLight();
					isopen = false;
				}
			}
		});
		
		colseButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onDecodeCompletion(String barcodeFormat, String barcode,
			Bitmap bitmap) {
		// TextUtils.isEmpty treats null and "" alike, so an unreadable result leaves the screen
		// open.
		if (!TextUtils.isEmpty(barcode)) {
			System.out.println("get-----" + barcode);
			SharedPreferences sp = getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
			// commit writes synchronously, so the code is stored before the broadcast below is
			// sent and a receiver reading the preferences finds it.
			sp.edit().putString("code", barcode).commit();
			Intent intent = new Intent();  
            intent.setAction("get_code");  
            this.sendBroadcast(intent);
            
			this.finish();
			
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The scanner view gets the same resume and pause calls as the activity.
		scannerView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		scannerView.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
