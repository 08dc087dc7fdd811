/*
 * A stateless EJB that passes each remote search call, with its string unchanged, to the
 * Spring-injected resumeSearchSrv and returns that result as it is.
 * SpringBeanAutowiringInterceptor sets the field before business methods run.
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
public class ResumeSearcherBean implements ResumeSearcher {
	
	/**
	 * Required since Searcher extends Serializable; it fixes the serialized form version.
	 */
	private static final long serialVersionUID = -1230757237932674576L;
	
	@Autowired
	private Searcher resumeSearchSrv;

	@Override
	public String search(String queryJson) throws RemoteException {	
		return resumeSearchSrv.search(queryJson);
	}
	
	@Override
	@Remove
	public void remove() {
	}
}
