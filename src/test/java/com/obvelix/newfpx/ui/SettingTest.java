/*
 * Checks both ways into the settings: the settings tab of the home screen and the standalone
 * settings screen. Both expect the demo account's company name, a balance that fills in after the
 * screen is shown, buttons that start the named screens, and a sign-out that clears the current
 * user and goes to login. The push switch is expected to persist, so a newly built screen reads it
 * back unchecked.
 */
package com.obvelix.newfpx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.TestSupport;
import com.obvelix.newfpx.core.currentConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	private static String next(Activity from) {
		// Robolectric records started activities instead of running them; each call takes the next
		// recorded intent in order, so calls must follow the clicks one for one.
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	private static void assertUserShown(Activity screen) throws Exception {
		assertEquals("用户名：深圳市恒达贸易有限公司", ((TextView) screen.findViewById(R.id.txt_username)).getText().toString());
		TextView balance = screen.findViewById(R.id.txt_userrmb);
		// The balance line is empty at first, so the test waits for any text before comparing the
		// exact amount.
		TestSupport.waitFor(() -> balance.getText().length() > 0);
		assertEquals("账户余额：1250.50 元", balance.getText().toString());
	}

	/** The settings tab shows name and balance, opens the password screen and signs out. */
	@Test
	public void settingTabShowsUserAndSignsOut() throws Exception {
		TestSupport.signIn(RuntimeEnvironment.getApplication(), "demo", "123456");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.setting).performClick();
		assertUserShown(home);
		home.findViewById(R.id.btn_changepass).performClick();
		assertEquals(ChangPassActivity.class.getName(), next(home));
		// On the home tab this button only toasts that the feature is not offered; on
		// SettingActivity the same id opens LastDayOrderActivity instead.
		home.findViewById(R.id.btn_rechargeable).performClick();
		assertEquals("本版本暂不提供此功能，敬请期待！", ShadowToast.getTextOfLatestToast());
		home.findViewById(R.id.btn_exit).performClick();
		assertEquals(LoginActivity.class.getName(), next(home));
		// Sign-out from the tab is expected to finish home at once, while the settings screen
		// below is awaited because it signs out on the server first.
		assertTrue(home.isFinishing());
		assertNull(currentConfig.getCurrentUser());
	}

	/** The settings screen shows the user, keeps the push switch, links on and signs out on the server. */
	@Test
	public void settingActivityLinksPushSwitchAndSignOut() throws Exception {
		TestSupport.signIn(RuntimeEnvironment.getApplication(), "demo", "123456");
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertUserShown(setting);
		CheckBox push = setting.findViewById(R.id.chk_push);
		assertTrue(push.isChecked());
		push.performClick();
		// A second, newly built instance reads the switch as unchecked, showing that the click
		// outlives the screen that received it.
		assertFalse(Robolectric.buildActivity(SettingActivity.class).setup().get().<CheckBox>findViewById(R.id.chk_push).isChecked());

		setting.findViewById(R.id.btn_money).performClick();
		assertEquals(MoneyActivity.class.getName(), next(setting));
		setting.findViewById(R.id.btn_rechargeable).performClick();
		assertEquals(LastDayOrderActivity.class.getName(), next(setting));
		setting.findViewById(R.id.btn_lastweek).performClick();
		assertEquals(LastWeekPaymentActivity.class.getName(), next(setting));
		setting.findViewById(R.id.btn_changepass).performClick();
		assertEquals(ChangPassActivity.class.getName(), next(setting));

		setting.findViewById(R.id.btn_exit).performClick();
		TestSupport.waitFor(setting::isFinishing);
		assertNull(currentConfig.getCurrentUser());
		assertEquals(LoginActivity.class.getName(), next(setting));
	}
}
