/*
 * Robolectric run that resets the test server and the kept statics, starts LoginActivity, types
 * the sample account, taps sign-in and waits for the screen to finish. It then builds HomeActivity
 * from the intent that sign-in started and prints the checked tab, the waybill field's hint and
 * two button texts. Apart from waitFor's timeout, it asserts nothing.
 */
package com.obvelix.newfpx;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obvelix.newfpx.ui.HomeActivity;
import com.obvelix.newfpx.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example: starts the launcher as the host does, signs in with the sample account
 * and prints what the home screen shows.
 * mvn -B test -Dtest=LaunchExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

	@Test
	public void signInAndShowHome() throws Exception {
		// The reset runs first so the server is up and no user or database helper is left over
		// from another test.
		TestSupport.reset();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.ledit_username)).setText("demo");
		((EditText) login.findViewById(R.id.ledit_userpass)).setText("123456");
		login.findViewById(R.id.lin_btlogin).performClick();
		// waitFor idles the main looper so the answer can arrive. isFinishing becomes true only
		// after a successful sign-in, so a rejected account fails the test after ten seconds.
		TestSupport.waitFor(() -> login.isFinishing());
		// Robolectric records the intent passed to startActivity instead of launching the
		// activity, and this call reads that intent back.
		Intent next = shadowOf(login).getNextStartedActivity();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		System.out.println("signed in, now on " + home.getClass().getSimpleName());
		RadioButton track = home.findViewById(R.id.rd_track);
		// Prints "?" when the tab is not checked.
		System.out.println("current tab: " + (track.isChecked() ? track.getText() : "?"));
		System.out.println("waybill field: " + ((TextView) home.findViewById(R.id.edtratk)).getHint());
		System.out.println("buttons: " + ((TextView) home.findViewById(R.id.selectSingle)).getText()
				+ ", " + ((TextView) home.findViewById(R.id.btnselectAll)).getText());
	}
}
