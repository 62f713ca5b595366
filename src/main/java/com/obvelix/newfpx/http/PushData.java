/*
 * Holds the push cycle and push time values, both as strings.
 */
package com.obvelix.newfpx.http;

public class PushData {
	public String issuePushCycle;
	public String issuePushTime;
}
