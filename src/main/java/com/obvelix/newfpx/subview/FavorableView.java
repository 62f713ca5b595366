/*
 * Shows a fixed start page in a WebView and keeps every followed link inside that view. A back
 * button appears once the page differs from the start URL and hides again when navigation returns
 * to it.
 */
package com.obvelix.newfpx.subview;

import android.app.Activity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.obvelix.newfpx.R;
import com.mdroid.core.widget.AbstractView;

public class FavorableView extends AbstractView{
    WebView webView;
    String firstUrlString;
    Button buttonback;
	public FavorableView(Activity activity) {
		super(activity);
	}

    
	@Override
	protected View getParent() {
		return inflate(R.layout.favorable_view);
	}
	
	@Override
	protected void onFinishInflate() {
		buttonback=(Button)findViewById(R.id.btback);
		firstUrlString="http://express.example/phone/phone-info.htm";
		webView=(WebView) findViewById(R.id.fwebivew);
		WebSettings webSettings = webView.getSettings();  
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  
		webView.setWebViewClient(new WebViewClient(){

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.clearView();
				view.loadUrl(url);
				if(!firstUrlString.equals(url)){
					buttonback.setVisibility(View.VISIBLE);
				}else 
					buttonback.setVisibility(View.INVISIBLE);
				return true;
			}
			
		});
		webView.clearView();
		// The start page loads once, when the layout inflates.
		webView.loadUrl(firstUrlString);
		
		buttonback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Visibility is checked against getUrl straight after goBack. The button hides
				// only if that URL already equals the start URL at that moment.
				if(webView.canGoBack()){
					webView.goBack();
					if(webView.getUrl().equals(firstUrlString))
						buttonback.setVisibility(View.INVISIBLE);
				}
			}
		});
	}
}
