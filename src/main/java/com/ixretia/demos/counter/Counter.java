package com.ixretia.demos.counter;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * A Remote interface for the Counter EJB bean.
 *
 * @remote.interface 
 */
public interface Counter extends EJBObject {

    /**
     * Returns the current count.
     *
     * @throws java.rmi.RemoteException if an exception occurs
     *
     * @remote.method
     */
    public long getCount() throws RemoteException;

}
