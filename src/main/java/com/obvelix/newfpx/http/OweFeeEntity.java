/*
 * Groups a list of arrears entries with a Boolean sign flag, which can be null unlike the
 * primitive in similar entities.
 */
package com.obvelix.newfpx.http;

import java.util.List;

public class OweFeeEntity {
	public List<OweFeeInfoDto> results;
	
	public Boolean sign;
	
	
}
