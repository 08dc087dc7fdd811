/*
 * A stateless EJB that passes each remote search call, with its string unchanged, to a
 * Spring-injected Searcher and returns that result as it is. The interceptor fills posSearchSrv
 * before business methods run.
 */
package com.ixbevia.searcher.ejb;

import java.rmi.RemoteException;

import javax.ejb.Remove;
import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class PosSearcherBean implements PosSearcher {
	
	/**
	 * Needed because Searcher extends Serializable; it fixes the serialized form version of this
	 * class.
	 */
	private static final long serialVersionUID = 8516717996015758173L;
	
	@Autowired
	private Searcher posSearchSrv;

	@Override
	public String search(String queryJson) throws RemoteException {
		return posSearchSrv.search(queryJson);
	}
	
	@Override
	@Remove
	public void remove() {
	}
}
