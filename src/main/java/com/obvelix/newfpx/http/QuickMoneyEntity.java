/*
 * Wraps QuickMoneyData with a code and message string.
 */
package com.obvelix.newfpx.http;

public class QuickMoneyEntity {
	public String code;
	
	public QuickMoneyData data;
	
	public String message;
}
