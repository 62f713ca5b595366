/*
 * Holds the amount, id and time of one quick-pay order as strings.
 */
package com.obvelix.newfpx.http;

public class QuickMoneyData {
	public String orderAmount;
	public String orderId;
	public String orderTime;
}
