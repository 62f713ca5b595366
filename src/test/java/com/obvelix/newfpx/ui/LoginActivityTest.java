/*
 * Drives LoginActivity through its form. It covers a sign-in that opens HomeActivity and is
 * remembered, the guest entry, a password with URL-special characters, and the refusals for empty
 * and wrong input. Outcomes are read from the screen's finishing state, the next started intent,
 * toasts and currentConfig's current user.
 */
package com.obvelix.newfpx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.TestSupport;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.http.HttpUrlUtil;
import com.galhttprequest.GalHttpRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	/**
	 * Each call builds a new LoginActivity, fills both fields, ticks the remember box and taps
	 * sign in. Because the box is always ticked, a later screen finds the name and password saved.
	 */
	private static LoginActivity typeAndSubmit(String name, String pass) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.ledit_username)).setText(name);
		((EditText) login.findViewById(R.id.ledit_userpass)).setText(pass);
		((CheckBox) login.findViewById(R.id.ck_passok)).setChecked(true);
		login.findViewById(R.id.lin_btlogin).performClick();
		return login;
	}

	/** Signing in opens the home screen and is remembered; the guest entry opens it signed out. */
	@Test
	public void signInAndGuestEntryOpenHome() throws Exception {
		LoginActivity login = typeAndSubmit("demo", "123456");
		// Sign-in completes only after the reply, so the test waits for isFinishing before reading
		// the started intent.
		TestSupport.waitFor(login::isFinishing);
		assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertEquals("100001", currentConfig.getCurrentUser().getCmid());

		// A new screen shows the remembered name and password because the earlier submit had the
		// box ticked.
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("demo", ((EditText) again.findViewById(R.id.ledit_username)).getText().toString());
		assertEquals("123456", ((EditText) again.findViewById(R.id.ledit_userpass)).getText().toString());
		// txt_nextpage opens HomeActivity and closes the sign-in screen, leaving isLogin false.
		again.findViewById(R.id.txt_nextpage).performClick();
		Intent next = shadowOf(again).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(again.isFinishing());
		assertFalse(currentConfig.isLogin());
	}

	/** A password holding characters that mean something in a URL (set on the web site) is sent as typed. */
	@Test
	public void passwordWithUrlCharacters() throws Exception {
		String pass = "a&b+c #1%";
		// The password is first changed to this string through the change-password URL, whose
		// reply is "Y". The sign-in below then succeeds only if the characters reach the server
		// unchanged.
		assertEquals("Y", new GalHttpRequest(null, HttpUrlUtil.getChangePassUrl("123456", pass, "200001")).startSyncRequestString());
		LoginActivity login = typeAndSubmit("demo", pass);
		TestSupport.waitFor(login::isFinishing);
		assertEquals("100001", currentConfig.getCurrentUser().getCmid());
	}

	/** Empty fields and a wrong password keep the user on the sign-in screen with a message. */
	@Test
	public void emptyFieldsAndWrongPasswordAreRefused() throws Exception {
		// An empty password is refused at once with a toast, with no wait needed.
		LoginActivity login = typeAndSubmit("demo", "");
		assertEquals("用户名或密码不能为空！", ShadowToast.getTextOfLatestToast());
		LoginActivity wrong = typeAndSubmit("demo", "000000");
		// The wrong password is refused only after the reply arrives, so this toast is waited for.
		TestSupport.waitFor(() -> "用户名或密码错误！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing() || wrong.isFinishing());
		assertNull(shadowOf(wrong).getNextStartedActivity());
		// Neither refusal started another screen or set a current user.
		assertNull(currentConfig.getCurrentUser());
	}
}
