/*
 * Holds order counts by stage as strings, along with sign, exception and exception_code strings.
 */
package com.obvelix.newfpx.http;

/**统计订单实体类**/
public class SartisticalEntity {
	public String sign;
	
	public String allOrderAccount;
	
	public String acceptOrder;
	
	public String checkInOrder;
	
	public String sendingOrder;
	
	public String issueOrder;
	
	public String exception;
	
	/**exception表示异常，为 E*/
	public String exception_code;
}
