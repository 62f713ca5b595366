// Stands in for the zxingscanner library's camera view; with no camera here, decodes come in through the listener.
package com.melleren.zxingscanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScannerView extends View {

	private OnDecodeCompletionListener listener;
	private boolean lightOn;
	private boolean running;

	public ScannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnDecodeListener(OnDecodeCompletionListener listener) {
		this.listener = listener;
	}

	public void openLight() {
		lightOn = true;
	}

	public void colseLight() {
		lightOn = false;
	}

	public void onResume() {
		running = true;
	}

	public void onPause() {
		running = false;
	}
}
