/*
 * Groups weekly bill rows with a boolean sign flag and a string exception code.
 */
package com.obvelix.newfpx.http;

import java.util.List;

/**上周账单实体**/
public class LastWeekEntity {
	public List<LastWeekInfoDto> results;
	
	public boolean sign;
	
	/**exception表示异常，为 E*/
	public String exception_code;
	
}
