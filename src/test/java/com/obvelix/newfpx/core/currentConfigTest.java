/*
 * Exercises the static session state in currentConfig: restoring the signed-in user from
 * preferences, signing in against the server, the remembered account list, and the letter index
 * used by sectioned lists. setUp runs TestSupport.reset before each test so that statics set by
 * one test do not leak into the next. It also keeps the Robolectric application for the helpers
 * that need a context.
 */
package com.obvelix.newfpx.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.obvelix.newfpx.TestSupport;
import com.obvelix.newfpx.entity.user;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class currentConfigTest {

	Application app;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		app = RuntimeEnvironment.getApplication();
	}

	/** The signed-in user is rebuilt whole from preferences after a restart drops the statics. */
	@Test
	public void signedInUserKeptAcrossRestart() {
		TestSupport.signIn(app, "demo2", "654321");
		// Passing null here drops the in-memory user as a restart would. getCurrentUser must then
		// rebuild every field checked below from what signIn stored.
		currentConfig.setCurrentUserNoPass(null);
		user u = currentConfig.getCurrentUser();
		assertArrayEquals(new String[] { "demo2", "100002", "C100002", "上海市明远电子商务有限公司", "200002", "300201", "", "", "王强", "021-60000002" },
				new String[] { u.getUseName(), u.getCmid(), u.getCmCode(), u.getCmShortName(), u.getCpId(), u.getScId(),
						u.getSupportEName(), u.getSupportMobile(), u.getSupportName(), u.getSupportTel() });

		// After both setters take null there is nothing left to rebuild, and getCurrentUser gives
		// null.
		currentConfig.setCurrentUser(null);
		currentConfig.setCurrentUserNoPass(null);
		assertNull(currentConfig.getCurrentUser());
	}

	/** A sign-in keeps no user until the server names a customer, and none for a refused password. */
	@Test
	public void loginKeepsOnlyAnsweredCustomer() throws Exception {
		// isLogin is still false after the refused password. The accepted sign-in completes
		// asynchronously, so the test waits for isLogin before reading the customer id.
		currentConfig.login("demo", "000000");
		assertFalse(currentConfig.isLogin());
		currentConfig.login("demo", "123456");
		TestSupport.waitFor(currentConfig::isLogin);
		assertEquals("100001", currentConfig.getCurrentUser().getCmid());
	}

	/** Every account signed in once is listed once, in order. */
	@Test
	public void accountsList() {
		assertNull(currentConfig.getUserList());
		user demo = TestSupport.signIn(app, "demo", "123456");
		// The list starts as null rather than empty, and the first add creates it.
		currentConfig.AddUserList(demo);
		assertEquals("100001", currentConfig.getUserList().get(0).getCmid());
		currentConfig.AddUserList(TestSupport.signIn(app, "demo2", "654321"));
		// Adding demo a second time leaves two entries, kept in the order first added.
		currentConfig.AddUserList(demo);
		List<user> users = currentConfig.getUserList();
		assertEquals(2, users.size());
		assertEquals(Arrays.asList("demo", "C100001", "demo2", "C100002"),
				Arrays.asList(users.get(0).getUseName(), users.get(0).getCmCode(), users.get(1).getUseName(), users.get(1).getCmCode()));
	}

	/** A in section 0 through Z in 25; lowercase, digits, symbols and empty keys in "#". */
	@Test
	public void indexSections() {
		// counts has one slot per SECTION entry, and getIndex adds one to the slot chosen by each
		// key's first character.
		int[] counts = new int[currentConfig.SECTION.length];
		// An Indexable is counted by the key it supplies, here starting with M, alongside plain
		// strings.
		Indexable mexico = () -> "Mexico";
		currentConfig.getIndex(Arrays.asList("Apple", "Banana", mexico, "Zulu", "Zoo", "apple", "9路", "[x", "@", ""), counts);
		// Traced: Apple goes to slot 0, Banana to 1, Mexico to 12, and Zulu and Zoo to 25. apple,
		// 9路, [x, @ and the empty key all go to 26, the # section.
		int[] expected = new int[27];
		expected[0] = expected[1] = expected[12] = 1;
		expected[25] = 2;
		expected[26] = 5;
		assertArrayEquals(expected, counts);
	}
}
