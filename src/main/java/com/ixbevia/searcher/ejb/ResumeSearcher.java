/*
 * Remote view of ResumeSearcherBean: search plus a lookup name and a remove call.
 */
package com.ixbevia.searcher.ejb;

import javax.ejb.Remote;

@Remote
public interface ResumeSearcher extends Searcher {
	public static final String JNDI_NAME = "ResumeSearcherBean/remote";
	
	public void remove();	
}
