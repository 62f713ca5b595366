package com.obvelix.newfpx.http;

/**应收账款订单**/
public class OweFeeOrderDto {
	/**提单号*/
	public String bs_customerhawbcode;
	/**转寄产品*/
	public String pk_name;
	/**欠费金额*/
	public String arrearsamount;
}
