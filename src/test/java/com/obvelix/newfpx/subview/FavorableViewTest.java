/*
 * Opens the promotions tab of HomeActivity and checks its WebView. It covers the start page loaded
 * on open, a link followed through the WebViewClient, and a back button that is visible only away
 * from the start page.
 */
package com.obvelix.newfpx.subview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.galhttprequest.GalHttpRequest;
import com.obvelix.newfpx.R;
import com.obvelix.newfpx.TestSupport;
import com.obvelix.newfpx.ui.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The promotions page in the home tab, the pages it loads, its links and its back button. */
@RunWith(RobolectricTestRunner.class)
public class FavorableViewTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	@Test
	public void pageLinksAndBack() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.favorable).performClick();
		WebView web = (WebView) home.findViewById(R.id.fwebivew);
		View back = home.findViewById(R.id.btback);
		String start = "http://express.example/phone/phone-info.htm";
		assertEquals(start, shadowOf(web).getLastLoadedUrl());
		assertEquals(View.INVISIBLE, back.getVisibility());
		// The Robolectric WebView renders nothing, so the page bodies are fetched with
		// GalHttpRequest. The fetch shows that the start page links to sale.htm.
		String page = new GalHttpRequest(home, start).startSyncRequestString();
		assertTrue(page, page.contains("<title>优惠活动</title>") && page.contains("href=\"sale.htm\""));
		// History entries are pushed by hand so that the WebView has a page to go back to.
		shadowOf(web).pushEntryToHistory(start);
		String link = "http://express.example/phone/sale.htm";
		assertTrue(new GalHttpRequest(home, link).startSyncRequestString().contains("<title>特快专递运费八折</title>"));
		// Calling shouldOverrideUrlLoading, as the WebView does when a link is tapped, is what
		// makes the back button visible.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
		assertEquals(View.VISIBLE, back.getVisibility());
		shadowOf(web).pushEntryToHistory(link);
		// Back returns to the start URL and hides the button again.
		back.performClick();
		assertEquals(start, web.getUrl());
		assertEquals(View.INVISIBLE, back.getVisibility());
	}
}
