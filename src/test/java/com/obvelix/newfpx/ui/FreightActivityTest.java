/*
 * Exercises FreightActivity's quote form: the signed-in quote intent, the volume and
 * chargeable-weight fields that update as dimensions and weight are entered, and the input limits
 * on the length field. setUp builds a fresh screen for each test, and the edit and text helpers
 * fetch its views by id.
 */
package com.obvelix.newfpx.ui;

import static com.obvelix.newfpx.subview.FreightViewTest.type;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The standalone freight screen, started by class, and its own copy of the weight rules. */
@RunWith(RobolectricTestRunner.class)
public class FreightActivityTest {
	FreightActivity screen;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		screen = Robolectric.buildActivity(FreightActivity.class).setup().get();
	}

	EditText edit(int id) {
		return (EditText) screen.findViewById(id);
	}

	String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void signedInQuoteAndBack() throws Exception {
		// Signing in supplies the cmid 100001 that appears in the quote URL below.
		TestSupport.signIn(screen, "demo", "123456");
		type(edit(R.id.fedit_item1), "2.50");
		screen.findViewById(R.id.btn_fck).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		// The whole query string is compared, so parameter order matters. Country US, product P
		// and pickup 1 are what the screen sends when none are picked, and the empty dimensions go
		// out as 0.
		assertTrue(next.getStringExtra("surl"), next.getStringExtra("surl").endsWith(
				"?type=C&cmid=100001&countryCode=US&weight=2.50&ctCode=P&displayOrder=1&pickup=1&length=0&wide=0&height=0"));
		screen.findViewById(R.id.btback).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void volumeAndChargeableWeight() {
		type(edit(R.id.fedit_item2), "1");
		type(edit(R.id.fedit_item3), "1");
		type(edit(R.id.fedit_item4), "1");
		// Even a 1 × 1 × 1 box shows a volume of 0.001 rather than zero. With no weight typed, the
		// chargeable weight equals that volume.
		assertEquals("0.001", text(R.id.fedit_ot));
		assertEquals("0.001", text(R.id.fedit_mt));
		edit(R.id.fedit_item2).setText("11");
		edit(R.id.fedit_item3).setText("13");
		edit(R.id.fedit_item4).setText("17");
		// 11 × 13 × 17 = 2431, and 2431 / 5000 = 0.4862, shown to three places as 0.486.
		assertEquals("0.486", text(R.id.fedit_ot));
		type(edit(R.id.fedit_item1), "0.40");
		// The chargeable weight is the larger of the two: 0.40 is below 0.486, so 0.486 stays,
		// while 2.50 wins and is shown as 2.5, without the trailing zero.
		assertEquals("0.486", text(R.id.fedit_mt));
		edit(R.id.fedit_item1).setText("2.50");
		assertEquals("2.5", text(R.id.fedit_mt));
		// Choosing r_file sets the volume to 0.00. From then on the chargeable weight follows the
		// typed weight alone, so 0.750 shows as 0.75.
		screen.findViewById(R.id.r_file).performClick();
		assertEquals("0.00", text(R.id.fedit_ot));
		type(edit(R.id.fedit_item1), "0.750");
		assertEquals("0.75", text(R.id.fedit_mt));
	}

	@Test
	public void lengthCaps() {
		EditText length = edit(R.id.fedit_item2);
		// A fourth digit that would go past 1000 is refused with a toast, and the field keeps 123.
		type(length, "1234");
		assertEquals("不能超过1000", ShadowToast.getTextOfLatestToast());
		assertEquals("123", length.getText().toString());
		// Typing ".456" after 123 accepts ".45" and refuses the third decimal with its own toast.
		type(length, ".456");
		assertEquals("小数点后最多不能超过2位", ShadowToast.getTextOfLatestToast());
		assertEquals("123.45", length.getText().toString());
		length.setText("");
		// A leading dot in an empty field becomes "0.5", and the weight field turns a bare dot
		// into "0." the same way.
		type(length, ".5");
		assertEquals("0.5", length.getText().toString());
		type(edit(R.id.fedit_item1), ".");
		assertEquals("0.", text(R.id.fedit_item1));
	}
}
