/*
 * Groups a list of previous-day order rows with a Page of paging data and a boolean sign flag.
 */
package com.obvelix.newfpx.http;

import java.util.List;

/**昨日订单实体**/
public class LastDayEntity {
	public List<LastDayInfoDto> results;
	
	public Page page;
	
	public boolean sign;
}
