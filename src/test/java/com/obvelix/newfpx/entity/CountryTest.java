/*
 * Tests the pinyin sort key, the search match and the ordering of Country objects. The country
 * helper builds each object from a name alone, and TestSupport.reset runs before each test.
 */
package com.obvelix.newfpx.entity;

import static org.junit.Assert.*;

import com.obvelix.newfpx.TestSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pinyin matchers and search, and the order that puts digits and symbols after letters. */
@RunWith(RobolectricTestRunner.class)
public class CountryTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	static Country country(String name) {
		Country c = new Country();
		c.setName(name);
		return c;
	}

	@Test
	public void pinyinSearch() {
		Country c = country("俄罗斯");
		// The key is the uppercase first letter of each character's pinyin, so 俄罗斯 gives ELS and
		// the Latin japan gives J.
		assertEquals("ELS", c.getSortKey());
		assertTrue(c.match(""));
		// match ignores surrounding spaces and accepts an empty query. It looks in the
		// run-together pinyin, so eluo and luos hit while the initials els do not.
		assertTrue(c.match(" e "));
		assertTrue(c.match("eluo"));
		assertTrue(c.match("luos"));
		assertFalse(c.match("els"));
		Country latin = country("japan");
		assertEquals("J", latin.getSortKey());
		assertTrue(latin.match("j"));
		assertTrue(country("日本").match("ri"));
	}

	@Test
	public void digitsAndSymbolsAfterLetters() {
		List<Country> list = new ArrayList<Country>();
		for (String name : new String[] { "9号", "泰国", "#1", "Zambia", "澳门", "1区", "巴西" }) {
			list.add(country(name));
		}
		Collections.sort(list);
		StringBuilder order = new StringBuilder();
		for (Country c : list) order.append(c.getName()).append(' ');
		// Chinese names sort by their pinyin among the letters, here A, B and T, then Zambia under
		// Z. Names starting with a symbol or a digit come last.
		assertEquals("澳门 巴西 泰国 Zambia #1 1区 9号", order.toString().trim());
	}
}
