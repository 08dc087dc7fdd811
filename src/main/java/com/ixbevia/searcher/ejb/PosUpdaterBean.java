/*
 * A stateless EJB whose update, del, flush and optimize each pass their argument unchanged to the
 * Spring-injected posUpdaterSrv. Any RemoteException from that delegate propagates to the remote
 * caller. The interceptor must inject the field before any call, or each method fails on null.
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
public class PosUpdaterBean implements PosUpdater {
	
	/**
	 * Updater is not Serializable, so unlike the searcher beans this class declares no
	 * serialVersionUID.
	 */
	@Autowired
	private Updater posUpdaterSrv;

	@Override
	public void flush() throws RemoteException {
		posUpdaterSrv.flush();		
	}

	@Override
	public void optimize() throws RemoteException {
		posUpdaterSrv.optimize();		
	}

	@Override
	public void update(String posJson) throws RemoteException {
		posUpdaterSrv.update(posJson);		
	}

	@Override
	public void del(Integer posId) throws RemoteException {
		posUpdaterSrv.del(posId);		
	}

	@Override
	@Remove
	public void remove() {
	}

}
