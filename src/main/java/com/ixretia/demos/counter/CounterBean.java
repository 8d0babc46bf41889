package com.ixretia.demos.counter;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * The Counter session bean: each call of getCount() counts one more.
 */
public class CounterBean implements SessionBean {

    private long count;

    public long getCount() throws RemoteException {
        // The first call returns 1.
        return ++count;
    }

    public void ejbCreate() {
        // Empty callback matching the home's no-arg create()
    }

    public void ejbActivate() throws EJBException, RemoteException {
    }

    public void ejbPassivate() throws EJBException, RemoteException {
    }

    public void ejbRemove() throws EJBException, RemoteException {
    }

    public void setSessionContext(SessionContext sessionContext) throws EJBException, RemoteException {
    }

}
