/*
 * Remote view of PosSearcherBean: search plus a lookup name and a remove call.
 */
package com.ixbevia.searcher.ejb;

import javax.ejb.Remote;

@Remote
public interface PosSearcher extends Searcher {
	public static final String JNDI_NAME = "PosSearcherBean/remote";
	
	public void remove();	
}
