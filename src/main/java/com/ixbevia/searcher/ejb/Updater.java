/*
 * Write contract: update takes a String, del takes an Integer id, and flush and optimize take no
 * arguments.
 */
package com.ixbevia.searcher.ejb;

import java.rmi.RemoteException;

public interface Updater {
	public void update(String docJson) throws RemoteException;
	
	public void del(Integer id) throws RemoteException;
	
	public void flush() throws RemoteException;
	
	public void optimize() throws RemoteException;
}
