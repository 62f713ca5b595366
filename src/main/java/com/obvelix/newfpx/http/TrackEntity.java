/*
 * Pairs the tracking summary with its list of events; either field is null when parsing of the
 * reply stopped early.
 */
package com.obvelix.newfpx.http;

import java.util.List;

public class TrackEntity {

	public TrackDTO trackDTO;
	public List<TrackInfoDTO> lInfoDTOs;
}
