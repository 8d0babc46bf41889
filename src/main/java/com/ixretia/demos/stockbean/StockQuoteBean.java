/*
 * Stateless session bean that prices three fixed symbols from constants and keeps no state of its
 * own, which is why every container lifecycle callback below is empty.
 */
package com.ixretia.demos.stockbean;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class StockQuoteBean implements SessionBean {

    public double getQuote(String symbol) throws RemoteException {
        // Matching ignores case and each branch checks for null first, so "msft" returns 50.5 and
        // a null symbol falls through to the exception.
        if (symbol != null && symbol.equalsIgnoreCase("SUNW")) {
            return 10.5d;
        } else if (symbol != null && symbol.equalsIgnoreCase("MSFT")) {
            return 50.5d;
        } else if (symbol != null && symbol.equalsIgnoreCase("BEAS")) {
            return 11.5d;
        } else {
            // Every other symbol, null included, fails with a message such as "Stock null not
            // found.".
            throw new RemoteException("Stock " + symbol + " not found.");
        }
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

    /**
     * The context is not stored, because the bean never calls back into its container.
     */
    public void setSessionContext(SessionContext sessionContext) throws EJBException, RemoteException {
    }

}
