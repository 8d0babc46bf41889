/*
 * Remote business interface of the quote bean, with one call that returns a price for a symbol.
 */
package com.ixretia.demos.stockbean;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface StockQuote extends EJBObject {

    public double getQuote(String symbol) throws RemoteException;

}
