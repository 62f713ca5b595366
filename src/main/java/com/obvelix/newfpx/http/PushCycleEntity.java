/*
 * Wraps push-cycle data with a code and message string alongside it.
 */
package com.obvelix.newfpx.http;

public class PushCycleEntity {
	public String code;
	
	public PushData data;
	
	public String message;
}
