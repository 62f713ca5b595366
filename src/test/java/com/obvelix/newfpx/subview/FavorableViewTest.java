package com.obvelix.newfpx.subview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.TestSupport;
import com.obvelix.newfpx.ui.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 12: the promotions page in the home tab, its links and its back button. */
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
		shadowOf(web).pushEntryToHistory(start);
		String link = "http://express.example/phone/sale.htm";
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
		assertEquals(View.VISIBLE, back.getVisibility());
		shadowOf(web).pushEntryToHistory(link);
		back.performClick();
		assertEquals(start, web.getUrl());
		assertEquals(View.INVISIBLE, back.getVisibility());
	}
}
