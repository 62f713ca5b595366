/*
 * Checks that DatabaseHelper's history tables refuse a repeated tracked waybill or saved query for
 * one user, while another user may store the same values. Before each round of inserts the test
 * sets the current user through currentConfig and stamps that name on both rows.
 */
package com.obvelix.newfpx.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvelix.newfpx.TestSupport;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.entity.conditionInfo;
import com.obvelix.newfpx.entity.orderInfo;
import com.obvelix.newfpx.entity.user;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	/** A repeated waybill or saved query is refused for the same user only (newest first and delete: TrackViewTest). */
	@Test
	public void repeatRefusedPerUser() throws Exception {
		TestSupport.reset();
		DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
		orderInfo o = new orderInfo();
		o.setOrderno("YD10000001");
		conditionInfo c = new conditionInfo();
		c.setCondition("2026-3-1@2026-3-5@全部@全部@CC@");
		// Both users insert the same waybill number and the same query string. A positive row id
		// means the row was stored, and -1 means the repeat was refused.
		for (String name : new String[] { "demo", "demo2" }) {
			user u = new user();
			u.setUseName(name);
			currentConfig.setCurrentUserNoPass(u);
			o.setUsername(name);
			c.setUsername(name);
			assertTrue(db.insertToHistoryOrder(o) > 0 && db.insertToHistoryCondition(c) > 0);
			assertEquals(-1, db.insertToHistoryOrder(o));
			assertEquals(-1, db.insertToHistoryCondition(c));
		}
		// Each user ends with one row per table, so the second user's inserts were not treated as
		// repeats of the first user's.
		assertEquals("1 1", db.queryAllHistory("demo").size() + " " + db.queryAllHistoryCondition("demo2").size());
	}
}
