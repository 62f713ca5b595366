// Stands in for the GalHttpRequest HTTP client library: plain GET over HttpURLConnection.
package com.galhttprequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GalHttpRequest {

	public interface GalHttpLoadTextCallBack {
		void textLoaded(String text);
	}

	private final String url;

	public GalHttpRequest(Context context, String url) {
		this.url = url;
	}

	public static GalHttpRequest requestWithURL(Context context, String url) {
		return new GalHttpRequest(context, url);
	}

	/** Body of the answer as UTF-8 (error body for 4xx/5xx), or "" when the request fails. */
	public String startSyncRequestString() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try {
				InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
				if (in == null) {
					return "";
				}
				try {
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					int n;
					while ((n = in.read(buf)) != -1) {
						out.write(buf, 0, n);
					}
					return new String(out.toByteArray(), StandardCharsets.UTF_8);
				} finally {
					in.close();
				}
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			return "";
		}
	}

	/** Runs the request on a background thread and hands the text over on the main looper. */
	public void startAsynRequestString(final GalHttpLoadTextCallBack callBack) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String text = startSyncRequestString();
				handler.post(new Runnable() {
					@Override
					public void run() {
						callBack.textLoaded(text);
					}
				});
			}
		}).start();
	}
}
