/*
 * Holds one tracking event; getTrackEntity fills a list of these from the second '#'-separated
 * part.
 */
package com.obvelix.newfpx.http;

public class TrackInfoDTO {

	public String occurDate;
	public String occurAddress;
	public String occWeek;
	public String trackCode;
	public String trackContent;
}
