/*
 * A stateless EJB whose update, del, flush and optimize each pass their argument unchanged to the
 * Spring-injected resumeUpdaterSrv. Exceptions from the delegate reach the remote caller as they
 * are. The interceptor must inject the field first, or every method fails on null.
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
public class ResumeUpdaterBean implements ResumeUpdater {
	
	@Autowired
	private Updater resumeUpdaterSrv;

	@Override
	public void flush() throws RemoteException {
		resumeUpdaterSrv.flush();		
	}

	@Override
	public void optimize() throws RemoteException {
		resumeUpdaterSrv.optimize();		
	}

	@Override
	public void update(String resumeJson) throws RemoteException {
		resumeUpdaterSrv.update(resumeJson);
	}

	@Override
	public void del(Integer resumeId) throws RemoteException {
		resumeUpdaterSrv.del(resumeId);		
	}

	@Override
	@Remove
	public void remove() {
	}

}
