/*
 * Returns fixed prices for three symbols through getQuote, matching them case-insensitively, while
 * the session lifecycle callbacks keep no state and do nothing.
 */
package com.ixretia.demos.stock;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/* ****************************************************************************
 * Very simple stock quote bean.
 **************************************************************************** */

public class StockQuoteBean implements SessionBean {

    public double getQuote(String acronym) throws RemoteException {
        // Each branch checks for null first, so a null acronym reaches the exception instead of
        // causing a NullPointerException; for example, "msft" returns 50.5.
        if (acronym != null && acronym.equalsIgnoreCase("SUNW")) {
            return 10.5;
        } else if (acronym != null && acronym.equalsIgnoreCase("MSFT")) {
            return 50.5;
        } else if (acronym != null && acronym.equalsIgnoreCase("BEAS")) {
            return 11.5;
        } else {
            // Unknown and null symbols both end here, and the message names the value given, such
            // as "Stock null not found."
            throw new RemoteException("Stock " + acronym + " not found.");
        }
    }

    // --------------------------------------------------------------------------
    // EJB specific methods
    // --------------------------------------------------------------------------

    public void ejbActivate() throws EJBException, RemoteException {
    }

    /**
     * This pairs with the no-argument create() of the home interface, and there is nothing to
     * initialise.
     */
    public void ejbCreate() {
    }

    public void ejbPassivate() throws EJBException, RemoteException {
    }

    public void ejbRemove() throws EJBException, RemoteException {
    }

    public void setSessionContext(SessionContext ctx) throws EJBException, RemoteException {
    }

}
