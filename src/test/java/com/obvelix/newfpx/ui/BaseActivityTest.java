/*
 * Checks that opening a screen while signed in makes the app report one visit to OrderServer, with
 * the customer id and today's date. visits reads OrderServer's private static data field by
 * reflection. It then copies that object's visit list while holding the OrderServer class monitor.
 */
package com.obvelix.newfpx.ui;

import static org.junit.Assert.assertEquals;

import com.obvelix.newfpx.TestSupport;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import orderservice.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	/** The operation log lines the server replacement has received ("cmId yyyy-mm-dd"). */
	@SuppressWarnings("unchecked")
	private static List<String> visits() throws Exception {
		Field data = OrderServer.class.getDeclaredField("data");
		data.setAccessible(true);
		Object d = data.get(null);
		Field visits = d.getClass().getDeclaredField("visits");
		visits.setAccessible(true);
		// A copy is returned so that the caller compares a fixed list, not one that can still
		// grow.
		synchronized (OrderServer.class) {
			return new ArrayList<>((List<String>) visits.get(d));
		}
	}

	/** A screen opened by a signed-in user logs the visit with the customer and today's date. */
	@Test
	public void signedInScreenLogsVisit() throws Exception {
		// LoginActivity is opened before sign-in. Only one visit is expected at the end, so that
		// screen logged none.
		Robolectric.buildActivity(LoginActivity.class).setup();
		TestSupport.signIn(RuntimeEnvironment.getApplication(), "demo2", "654321");
		Robolectric.buildActivity(ChangPassActivity.class).setup();
		// The report arrives asynchronously, so the test polls until a line appears. Reflection
		// errors are rethrown as AssertionError, so the lambda throws no checked exception.
		TestSupport.waitFor(() -> {
			try {
				return !visits().isEmpty();
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		assertEquals(Arrays.asList("100002 " + LocalDate.now()), visits());
	}
}
