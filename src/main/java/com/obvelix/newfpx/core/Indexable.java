/*
 * Supplies the key whose first character picks a section in currentConfig.getIndex.
 */
package com.obvelix.newfpx.core;

public interface Indexable {
	String getSortKey();

}
