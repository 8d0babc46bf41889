/*
 * Declares the remote interface clients use to ask the quote EJB for a price, where every call can
 * fail with RemoteException.
 */
package com.ixretia.demos.stock;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/* ****************************************************************************
 * The stock quote remote interface.
 **************************************************************************** */

public interface StockQuote extends EJBObject {

    public double getQuote(String acronym) throws RemoteException;

}
