/*
 * Calls each synchronous HttpUrlToObject method with the demo account and checks the parsed fields
 * of the reply. The methods cover user info, balance, price quotes, and tracking by customer and
 * by guest.
 */
package com.obvelix.newfpx.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obvelix.newfpx.TestSupport;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpUrlToObjectTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	/** Each synchronous call fetches and parses; the track by customer and as a guest, and a guest refused. */
	@Test
	public void fetchesAndParses() {
		HttpUrlToObject h = new HttpUrlToObject(RuntimeEnvironment.getApplication());
		UserInfoVo u = h.getUserInfoVo("demo", "123456");
		assertEquals("100001 C100001", u.cmId + " " + u.cmCode);
		assertEquals("1250.50", h.getBalance("100001"));
		List<AttemptCalculate> quotes = h.getAttemptCalculatesList("100001", "US", "1.2", "", "D", "0", "", "", "", "");
		// Two quotes come back. The first has product SE, charge weight 1.5 and total 207.00,
		// parsed from the reply's strings.
		assertEquals(2, quotes.size());
		assertEquals("SE 1.5 207.00", quotes.get(0).strPk_code + " " + quotes.get(0).charge_weight + " " + quotes.get(0).total_amount);

		TrackEntity own = h.getTrackEntity("100001", "YD10000005");
		assertEquals("YD10000005 FR", own.trackDTO.cutomerHawbCode + " " + own.trackDTO.destinationCountryCode);
		assertEquals(2, own.lInfoDTOs.size());
		// An empty customer id makes a guest lookup. It still returns the sign-for person and, as
		// the first track line, the signing event.
		TrackEntity guest = h.getTrackEntity("", "YD10000001");
		assertEquals("J. Smith", guest.trackDTO.signForPerson);
		assertEquals("已签收，签收人：J. Smith", guest.lInfoDTOs.get(0).trackContent);
		// A guest is refused YD10000005, which customer 100001 could track, and an unknown waybill
		// is refused too. Both cases return an entity whose trackDTO is null, not a null entity.
		assertNull(h.getTrackEntity("", "YD10000005").trackDTO);
		assertNull(h.getTrackEntity("100001", "YD99999999").trackDTO);
	}
}
