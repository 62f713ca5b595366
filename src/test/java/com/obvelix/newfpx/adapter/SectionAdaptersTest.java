/*
 * Checks that the two sectioned list adapters flatten grouped server data into one list of header
 * rows and item rows. Each test parses a JSON sample with Gson into the adapter's input type and
 * builds the adapter on the Robolectric application. It then compares a one-string rendering of
 * every position, made by rows, which also checks the out-of-range lookups. A null list must give
 * an adapter with no rows.
 */
package com.obvelix.newfpx.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvelix.newfpx.http.OweFeeInfoDto;
import com.obvelix.newfpx.ui.ProblemOrderActivityTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SectionAdaptersTest {

	/** Every position as "type enabled texts", joined by ";". */
	static String rows(BaseAdapter a) {
		StringBuilder b = new StringBuilder();
		// Each position becomes its view type, then + or - for enabled, then the text
		// ProblemOrderActivityTest.row renders with the problem-row layout. In the expected
		// strings, type 0 is a disabled header and type 1 an enabled item.
		for (int i = 0; i < a.getCount(); i++) {
			b.append(a.getItemViewType(i)).append(a.isEnabled(i) ? "+" : "-").append(ProblemOrderActivityTest.row(a, i, ProblemOrderActivityTest.PROBLEM_ROW)).append(';');
		}
		// Headers are disabled, so the adapter must report that not all items are enabled.
		// Positions one past the end and -1 must give null rather than throw.
		assertFalse(a.areAllItemsEnabled());
		assertNull(a.getItem(a.getCount()));
		assertNull(a.getItem(-1));
		return b.toString();
	}

	@Test
	public void problemCategories() {
		List<ProblemCategory> data = new Gson().fromJson("[{createdDate:'d1',lstIssues:["
				+ "{isu_businesscode:' A1 ',pk_code:'SE',ik_content:'c1 '},{isu_businesscode:'A2',ik_content:'c2'}]},"
				+ "{createdDate:'d2',lstIssues:[]},{createdDate:'d3',lstIssues:[{isu_businesscode:'C1',pk_code:'EX',ik_content:'c3'}]}]",
				new TypeToken<List<ProblemCategory>>() {}.getType());
		ProblemCategoryAdapter a = new ProblemCategoryAdapter(RuntimeEnvironment.getApplication(), data);
		// Group d2 has an empty issue list yet still shows its header. The missing pk_code of A2
		// renders as an empty field, and the spaces around ' A1 ' and 'c1 ' do not reach the
		// output.
		assertEquals("0-d1;1+A1|SE|c1;1+A2||c2;0-d2;0-d3;1+C1|EX|c3;", rows(a));
		// Position 5 comes after three headers and two earlier items, so getItem maps a flat
		// position back to the issue object C1.
		assertEquals("C1", ((ProblemInfo) a.getItem(5)).isu_businesscode);
		assertEquals(0, new ProblemCategoryAdapter(RuntimeEnvironment.getApplication(), null).getCount());
	}

	@Test
	public void oweFeeGroups() {
		List<OweFeeInfoDto> data = new Gson().fromJson("[{arrivaldate:'d1',lstArrears:["
				+ "{bs_customerhawbcode:'A1',pk_name:'标准快递',arrearsamount:'1.00'},{bs_customerhawbcode:'A2',pk_name:'经济小包',arrearsamount:'2.50'}]},"
				+ "{arrivaldate:'d2',lstArrears:[{bs_customerhawbcode:'B1',pk_name:'特快专递',arrearsamount:'3.00'}]}]",
				new TypeToken<List<OweFeeInfoDto>>() {}.getType());
		OweFeeAdapter a = new OweFeeAdapter(RuntimeEnvironment.getApplication(), data);
		assertEquals("0-d1;1+A1|标准快递|1.00;1+A2|经济小包|2.50;0-d2;1+B1|特快专递|3.00;", rows(a));
		assertEquals(0, new OweFeeAdapter(RuntimeEnvironment.getApplication(), null).getCount());
	}
}
