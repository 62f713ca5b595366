package com.obvelix.newfpx.ui;

import android.graphics.Color;

/**
 * Colours of the statistics pie, one per slice.
 */
public interface IConstant {
	/**
	 * Five entries, so a slice index has to stay below 5.
	 */
	int[] colorLib = { Color.rgb(0x33, 0x99, 0xff), Color.rgb(0x66, 0xcc, 0x33), Color.rgb(0xff, 0x99, 0x00),
			Color.rgb(0xee, 0x44, 0x44), Color.rgb(0x99, 0x66, 0xcc) };
}
