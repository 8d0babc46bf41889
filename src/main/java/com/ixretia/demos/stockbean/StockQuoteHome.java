/*
 * Remote home interface through which clients get a StockQuote reference from a no-argument
 * create.
 */
package com.ixretia.demos.stockbean;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface StockQuoteHome extends EJBHome {

    public StockQuote create() throws CreateException, RemoteException;

}
