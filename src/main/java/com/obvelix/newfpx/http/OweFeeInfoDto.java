/*
 * Holds one arrears group, exposed to a list as a header row followed by its order rows.
 */
package com.obvelix.newfpx.http;

import java.util.List;

public class OweFeeInfoDto {
	/**应到货日期*/
	public String arrivaldate;
	/**欠费总金额*/
	public String amount;
	/**应收总金额*/
	public String csp_amount;
	/**订单明细列表*/
	public List<OweFeeOrderDto> lstArrears;
	
	/**
	 * Position 0 returns arrivaldate as the header; any other position p returns lstArrears.get(p
	 * - 1). With two orders, positions 0, 1 and 2 give the header, the first order and the second
	 * order.
	 */
	public Object getItem(int pPosition){
		if (pPosition == 0) {
			return arrivaldate;
		}else {
			return lstArrears.get(pPosition - 1);
		}
	}
	
	/**
	 * Counts one header row plus each order, so lstArrears must be non-null; for example, three
	 * orders give 4.
	 */
	public int getItemCount(){
		return lstArrears.size() + 1;
	} 
}
