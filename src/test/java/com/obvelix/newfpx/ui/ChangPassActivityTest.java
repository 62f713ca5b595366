/*
 * Drives the change-password screen signed in as demo. submit fills the old, new and repeated
 * password fields, presses the button and returns the latest toast. setUp also writes the current
 * password to the cuuserpass preference, because the screen checks the typed old password against
 * it before asking the server.
 */
package com.obvelix.newfpx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.widget.EditText;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangPassActivityTest {

	Application app;
	ChangPassActivity screen;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		app = RuntimeEnvironment.getApplication();
		TestSupport.signIn(app, "demo", "123456");
		// what the sign-in screen keeps of the password
		app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("cuuserpass", "123456").commit();
		screen = Robolectric.buildActivity(ChangPassActivity.class).setup().get();
	}

	private String submit(String old, String pass, String again) {
		((EditText) screen.findViewById(R.id.cedit_oldpass)).setText(old);
		((EditText) screen.findViewById(R.id.cedit_newpass)).setText(pass);
		((EditText) screen.findViewById(R.id.cedit_newpass1)).setText(again);
		screen.findViewById(R.id.btn_login).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	/** A valid change is stored by the server and kept for the next change, which the server takes too. */
	@Test
	public void passwordChanged() throws Exception {
		// Success shows once the screen finishes after the server answers. Signing in with the new
		// password proves the server stored it.
		submit("123456", "abc789", "abc789");
		TestSupport.waitFor(screen::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("100001", TestSupport.signIn(app, "demo", "abc789").getCmid());
		// A fresh screen is built because the first one finished. The change from abc789 passes
		// the local check only if the stored copy was updated to the new password.
		screen = Robolectric.buildActivity(ChangPassActivity.class).setup().get();
		submit("abc789", "xyz456", "xyz456");
		TestSupport.waitFor(screen::isFinishing);
		assertEquals("100001", TestSupport.signIn(app, "demo", "xyz456").getCmid());
	}

	/** Each input fault has its message; an old password the server does not hold fails there. */
	@Test
	public void faultsRefused() throws Exception {
		// Each submission breaks one rule and gets its own message. 654321 differs from the stored
		// 123456, and abc breaks the format rule.
		assertEquals("请输入旧密码！", submit("", "abc789", "abc789"));
		assertEquals("旧密码不正确！", submit("654321", "abc789", "abc789"));
		assertEquals("新密码与重复新密码不一致！", submit("123456", "abc789", "abc780"));
		assertEquals("原密码或新密码不能为空！", submit("123456", "", ""));
		assertEquals("请按说明输入正确密码格式！", submit("123456", "abc", "abc"));
		// Setting the stored copy to 999999 passes the local check while the server still holds
		// 123456. The refusal therefore comes from the server, and the screen stays open.
		app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("cuuserpass", "999999").commit();
		submit("999999", "abc789", "abc789");
		TestSupport.waitFor(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(screen.isFinishing());
	}
}
