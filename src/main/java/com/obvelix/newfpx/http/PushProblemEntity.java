/*
 * Wraps PushProblemData with a code and message string.
 */
package com.obvelix.newfpx.http;

public class PushProblemEntity {
	public String code;
	
	public PushProblemData data;
	
	public String message;
}
