/*
 * Holds paging data: a condition string plus page number, page size and total count as ints.
 */
package com.obvelix.newfpx.http;

public class Page {
	public String condition;
	
	public int pageno;
	
	public int pagesize;
	
	public int total;
}
