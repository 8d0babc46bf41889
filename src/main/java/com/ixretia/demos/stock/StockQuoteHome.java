/*
 * Home interface that clients use to get a StockQuote reference; create() takes no arguments,
 * which matches the bean's ejbCreate().
 */
package com.ixretia.demos.stock;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/* ****************************************************************************
 * The home interface for the stock quote EJB.
 **************************************************************************** */

public interface StockQuoteHome extends EJBHome {

    public StockQuote create() throws CreateException, RemoteException;

}
