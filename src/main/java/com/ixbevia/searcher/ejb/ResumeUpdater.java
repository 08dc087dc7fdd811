/*
 * Remote view of ResumeUpdaterBean: the Updater calls plus a lookup name and a remove call.
 */
package com.ixbevia.searcher.ejb;

import javax.ejb.Remote;

@Remote
public interface ResumeUpdater extends Updater {
	public static final String JNDI_NAME = "ResumeUpdaterBean/remote";
	
	public void remove();	
}
