/*
 * Checks HomeActivity's tab bar, which keeps one page in the content container and swaps it per
 * tab, and its members-only settings tab. It also covers the double back press that closes the
 * screen and the update offer shown at start. The update test waits for the dialog to appear after
 * setup, accepts it, then waits for the refusal toast.
 */
package com.obvelix.newfpx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.ViewGroup;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.TestSupport;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	/** The tab bar swaps the pages (settings for members only); back twice leaves. */
	@Test
	public void tabsAndDoubleBackToExit() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ViewGroup content = home.findViewById(R.id.content);
		// The track page is kept so that returning to the track tab can be checked to reuse this
		// same view rather than a new one.
		android.view.View trackPage = content.getChildAt(0);
		assertNotNull(trackPage.findViewById(R.id.rd_track));
		home.findViewById(R.id.freight).performClick();
		// Only one child remains after the switch, so each tab replaces the page instead of
		// stacking on top of it.
		assertEquals(1, content.getChildCount());
		assertNotNull(content.getChildAt(0).findViewById(R.id.btn_fck));
		home.findViewById(R.id.track).performClick();
		assertSame(trackPage, content.getChildAt(0));
		home.findViewById(R.id.favorable).performClick();
		assertNotNull(content.getChildAt(0).findViewById(R.id.fwebivew));

		// With no one signed in, settings shows a toast and leaves the current favorable page in
		// place.
		home.findViewById(R.id.setting).performClick();
		assertEquals("非会员不能使用这些功能，请退出登录", ShadowToast.getTextOfLatestToast());
		assertNotNull(content.getChildAt(0).findViewById(R.id.fwebivew));
		// After signIn, the same tap shows the settings page, recognised by its txt_username view.
		TestSupport.signIn(home, "demo", "123456");
		home.findViewById(R.id.setting).performClick();
		assertNotNull(content.getChildAt(0).findViewById(R.id.txt_username));

		// The first back press only warns with a toast, and a second press right after finishes
		// the screen.
		home.onBackPressed();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	/** A newer version on the server offers an update; the downloaded file fails the signature check. */
	@Test
	public void updateOfferedAndUnsignedDownloadRefused() throws Exception {
		Robolectric.buildActivity(HomeActivity.class).setup();
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("版本升级", shadowOf(dialog).getTitle().toString());
		assertEquals("新增昨日订单分页查看\n优化运费试算结果排序\n修复已知问题\n", shadowOf(dialog).getMessage().toString());
		// The positive button starts the download. The wait ends when the signature check fails,
		// and after that the apk file must not exist in external storage.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> "安装包校验失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(new File(Environment.getExternalStorageDirectory(), "appforandroid.apk").exists());
	}
}
