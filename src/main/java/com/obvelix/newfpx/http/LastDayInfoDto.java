/*
 * Holds one previous-day order row: bill number, destination, total fee and product code, as
 * strings.
 */
package com.obvelix.newfpx.http;

public class LastDayInfoDto {
	/**提单号*/
	public String bs_customerhawbcode;
	/**目的地*/
	public String ct_code_destination;
	/**总费用*/
	public String total_fee;
	/**转寄产品代码*/
	public String pk_code;
}
