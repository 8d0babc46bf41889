package com.ixretia.demos.counter;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * The Remote Home interface for a Counter EJB bean.
 *
 * @remote.home
 *
 */
public interface CounterHome extends EJBHome {

    /**
     * @throws java.rmi.RemoteException if an exception occurs
     *
     * @throws javax.ejb.CreateException if an exception occurs
     *
     * @remote.create
     *
     */
    public Counter create() throws RemoteException, CreateException;

}
