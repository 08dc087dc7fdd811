/*
 * Remote view of PosUpdaterBean: the Updater calls plus a lookup name and a remove call.
 */
package com.ixbevia.searcher.ejb;

import javax.ejb.Remote;

@Remote
public interface PosUpdater extends Updater {
	public static final String JNDI_NAME = "PosUpdaterBean/remote";
	
	public void remove();	
}
