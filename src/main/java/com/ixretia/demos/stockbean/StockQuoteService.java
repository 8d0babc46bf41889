/*
 * Fetches one quote by looking up the home under the JNDI name "Stock", creating a bean, calling
 * it once and removing it, with each step logged to standard error.
 */
package com.ixretia.demos.stockbean;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

public class StockQuoteService {

    public double getQuote(String symbol) throws Exception {
        System.err.println("Getting J2EE initial context");
        Context context = new InitialContext();

        System.err.println("Looking up EJB Home");
        // narrow converts the RMI-IIOP reference from the lookup to the home type, where a plain
        // cast may fail.
        StockQuoteHome home = (StockQuoteHome)
            PortableRemoteObject.narrow(context.lookup("Stock"),
            StockQuoteHome.class);
        // The context is needed only for the lookup, so it is closed before the remote calls.
        context.close();

        System.err.println("Creating EJB");
        StockQuote bean = home.create();

        System.err.println("Calling getQuote");
        double result = bean.getQuote(symbol);
        System.err.println(symbol + " " + result);

        System.err.println("Removing EJB");
        // The bean is removed once its result is read, so each call to this method creates and
        // discards its own instance.
        bean.remove();

        return result;
    }

}
