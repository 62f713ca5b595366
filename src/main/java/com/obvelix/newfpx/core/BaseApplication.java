/*
 * Stores the application context in currentConfig when the process starts.
 */
package com.obvelix.newfpx.core;

import android.app.Application;

public class BaseApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		new currentConfig(this);
	}
	
}
