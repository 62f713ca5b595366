/*
 * Drives the freight tab of HomeActivity: the weight and size fields, the derived volume and
 * charged weights, and the input limits shown as toasts. It also checks the quote button, which
 * opens FreightInfoActivity with a query URL. setUp builds the home screen and switches to the
 * freight tab before each test. type inserts characters one at a time at the cursor, so each key
 * goes through the field's input rules as typing would.
 */
package com.obvelix.newfpx.subview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.TestSupport;
import com.obvelix.newfpx.ui.FreightInfoActivity;
import com.obvelix.newfpx.ui.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The freight quote on the home freight tab, and its weight rules. */
@RunWith(RobolectricTestRunner.class)
public class FreightViewTest {
	HomeActivity home;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.freight).performClick();
	}

	/** Types at the cursor, one key at a time, as the keyboard does. */
	public static void type(EditText e, String keys) {
		// Inserting at the selection end rather than appending follows the cursor after a rule has
		// rewritten the text.
		for (char c : keys.toCharArray()) e.getText().insert(e.getSelectionEnd(), String.valueOf(c));
	}

	EditText edit(int id) {
		return (EditText) home.findViewById(id);
	}

	String text(int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	/**
	 * Joins a result row's name, days, price and note texts with single spaces.
	 */
	static String row(View row) {
		String shown = "";
		for (int id : new int[] { R.id.txt_finfo_name, R.id.txt_finfo_date, R.id.txt_finfo_cash, R.id.txt_finfo_tag })
			shown += " " + ((TextView) row.findViewById(id)).getText();
		return shown.trim();
	}

	@Test
	public void quoteOpensListOfOffers() throws Exception {
		type(edit(R.id.fedit_item1), "1");
		type(edit(R.id.fedit_item2), "10");
		type(edit(R.id.fedit_item3), "10");
		type(edit(R.id.fedit_item4), "10");
		home.findViewById(R.id.btn_fck).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		// The typed weight 1 and the sizes 10 each appear in the URL, with ctCode P for the
		// default package option. cmid 505990 and countryCode US are not typed in this test.
		assertTrue(next.getStringExtra("surl"), next.getStringExtra("surl").endsWith(
				"?type=C&cmid=505990&countryCode=US&weight=1&ctCode=P&displayOrder=1&pickup=1&length=10&wide=10&height=10"));
		FreightInfoActivity info = Robolectric.buildActivity(FreightInfoActivity.class, next).setup().get();
		ListView list = (ListView) info.findViewById(R.id.list_finfo);
		// The offers load asynchronously, so the list is read only after an adapter is set.
		// populateItems lays out the rows that getChildAt returns.
		TestSupport.waitFor(() -> list.getAdapter() != null);
		shadowOf(list).populateItems();
		assertEquals("经济小包 10-15天 96.0 仅限2kg以下小件", row(list.getChildAt(1)));
		assertEquals("标准快递 3-5天 172.5 无", row(list.getChildAt(0)));
	}

	@Test
	public void packageChargesTheLargerWeight() {
		type(edit(R.id.fedit_item2), "50");
		type(edit(R.id.fedit_item3), "40");
		type(edit(R.id.fedit_item4), "30");
		// Sizes 50, 40 and 30 give a volume weight of 12.0, which equals 60000/5000. With no
		// actual weight, the charged weight fedit_mt is that 12.0.
		assertEquals("12.0", text(R.id.fedit_ot));
		assertEquals("12.0", text(R.id.fedit_mt));
		// An actual weight of 5 is below 12.0, so the charged weight stays 12.0 and txt_weight_L
		// keeps the color #333333.
		type(edit(R.id.fedit_item1), "5");
		assertEquals("12.0", text(R.id.fedit_mt));
		assertEquals(Color.parseColor("#333333"), ((TextView) home.findViewById(R.id.txt_weight_L)).getCurrentTextColor());
		// Typing 0 makes the actual weight 50, now above 12.0, so the charged weight shows 50 as
		// typed.
		type(edit(R.id.fedit_item1), "0");
		assertEquals("50", text(R.id.fedit_mt));
		// Clearing one size turns the volume weight to 0.00, and the charged weight stays at the
		// actual 50.
		edit(R.id.fedit_item3).setText("");
		assertEquals("0.00", text(R.id.fedit_ot));
		assertEquals("50", text(R.id.fedit_mt));
	}

	@Test
	public void documentChargesTheActualWeight() {
		type(edit(R.id.fedit_item1), "3");
		// Choosing the document option hides the size row and resets the charged weight to 0.00.
		// The next typing yields exactly 2.50, so the 3 typed before is cleared as well.
		home.findViewById(R.id.r_file).performClick();
		assertEquals(View.GONE, home.findViewById(R.id.flin_item2).getVisibility());
		assertEquals("0.00", text(R.id.fedit_mt));
		type(edit(R.id.fedit_item1), "2.50");
		assertEquals("2.50", text(R.id.fedit_mt));
		assertEquals("0.00", text(R.id.fedit_ot));
		home.findViewById(R.id.btn_fck).performClick();
		// The URL carries the weight as typed, 2.50, and ctCode D for a document.
		assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("surl").contains("&weight=2.50&ctCode=D&"));
	}

	@Test
	public void inputCaps() {
		// An empty weight is refused with a toast, and no activity starts.
		home.findViewById(R.id.btn_fck).performClick();
		assertEquals("请输入货物实重！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
		EditText weight = edit(R.id.fedit_item1);
		// 10000 is accepted, but the sixth key would make 100001, over the cap, so that key is
		// refused.
		type(weight, "100001");
		assertEquals("不能超过10000", ShadowToast.getTextOfLatestToast());
		assertEquals("10000", weight.getText().toString());
		// On 10000, .000 ends as 10000.00, because a third decimal would make nine characters,
		// over the eight-character limit.
		type(weight, ".000");
		assertEquals("输入不可超过8位", ShadowToast.getTextOfLatestToast());
		assertEquals("10000.00", weight.getText().toString());
		weight.setText("");
		// 1.2345 keeps three decimals, 1.234, and the fourth decimal is refused.
		type(weight, "1.2345");
		assertEquals("小数点后最多不能超过3位", ShadowToast.getTextOfLatestToast());
		assertEquals("1.234", weight.getText().toString());
		weight.setText("");
		// A leading point gets a 0 in front and the charged weight follows the 0.5. A size field
		// turns a lone point into 0. the same way.
		type(weight, ".5");
		assertEquals("0.5", weight.getText().toString());
		assertEquals("0.5", text(R.id.fedit_mt));
		type(edit(R.id.fedit_item4), ".");
		assertEquals("0.", text(R.id.fedit_item4));
	}
}
