/*
 * Checks the tabs of the standalone track screen. A guest sees the tracking input, and the history
 * tab refuses with a toast. After sign-in the same tab replaces the input with the history list,
 * and back finishes the screen.
 */
package com.obvelix.newfpx.ui;

import static org.junit.Assert.*;

import android.view.ViewGroup;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The standalone track screen, started by class as the host does. */
@RunWith(RobolectricTestRunner.class)
public class TrackActivityTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	@Test
	public void tabsForGuestAndMember() {
		TrackActivity screen = Robolectric.buildActivity(TrackActivity.class).setup().get();
		// Both lookups search inside tabcontent, so a null result there means the tracking page
		// was swapped out, not merely hidden.
		ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.tabcontent);
		assertNotNull(content.findViewById(R.id.edtratk));
		screen.findViewById(R.id.rd_trackhistory).performClick();
		assertEquals("非会员不能使用这些功能，请退出登录", ShadowToast.getTextOfLatestToast());
		TestSupport.signIn(screen, "demo", "123456");
		screen.findViewById(R.id.rd_trackhistory).performClick();
		assertNull(content.findViewById(R.id.edtratk));
		assertNotNull(content.findViewById(R.id.list_hinfo));
		screen.findViewById(R.id.btback).performClick();
		assertTrue(screen.isFinishing());
	}
}
