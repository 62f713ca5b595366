/*
 * Holds the summary object of a tracking reply; getTrackEntity fills it from the first
 * '#'-separated part.
 */
package com.obvelix.newfpx.http;

public class TrackDTO {

	public String cutomerHawbCode;
	public String destinationCountryCode;
	public String serviceKind;
	public String signForDate;
	public String signForPerson;
	public String order_content;
}
