// Stands in for the zxingscanner library's decode callback.
package com.melleren.zxingscanner;

import android.graphics.Bitmap;

public interface OnDecodeCompletionListener {
	void onDecodeCompletion(String barcodeFormat, String barcode, Bitmap bitmap);
}
