/*
 * Search contract: a String query in and a String result out.
 */
package com.ixbevia.searcher.ejb;

import java.io.Serializable;
import java.rmi.RemoteException;

public interface Searcher extends Serializable {
	public String search(String query) throws RemoteException;
}
