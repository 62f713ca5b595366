/*
 * Holds one page of order-tracking rows together with its total, page number and page size, all
 * kept as strings.
 */
package com.obvelix.newfpx.http;

import java.util.List;

public class CustomerOrderTrackDto {
	public List<AcustomerOrderTrackInfoDto> acustomerOrderTrackInfoDto;
	public String total;
	public String pageNo;
	public String pageSize;
}
