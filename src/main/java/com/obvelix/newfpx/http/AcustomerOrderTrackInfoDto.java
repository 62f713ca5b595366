/*
 * Holds one order-tracking row as public string fields: the order number, product, destination
 * country, service channel and two further codes.
 */
package com.obvelix.newfpx.http;

public class AcustomerOrderTrackInfoDto {

	public String orderNumber;
	public String productCode;
	public String destinationCountryCode;
	public String serviceChannelCode;
	public String servehawbCode;
	public String closedCode;
	

}
