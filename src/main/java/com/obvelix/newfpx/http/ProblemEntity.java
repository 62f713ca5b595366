/*
 * Groups a list of ProblemCategory results with a Page of paging data.
 */
package com.obvelix.newfpx.http;

import com.obvelix.newfpx.adapter.ProblemCategory;

import java.util.List;

public class ProblemEntity {
	/**返回的问题实体类**/
	public List<ProblemCategory> results;
	/**分页实体**/
	public Page page;
}
