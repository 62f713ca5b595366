/*
 * Holds two amounts, for problems and arrears, as strings.
 */
package com.obvelix.newfpx.http;

public class PushProblemData {
	public String problemAmount;
	public String arrearsAmount;
}
