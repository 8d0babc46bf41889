/*
 * Fetches a quote by looking up the Stock EJB home in the default JNDI context, creating a bean,
 * calling its getQuote and removing it, logging each step to standard error.
 */
package com.ixretia.demos.stock;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

public class StockQuoteService {
    public double getQuote(String symbol) throws Exception {

        System.err.println("Getting J2EE initial context");
        Context localCtx = new InitialContext();

        System.err.println("Looking up EJB Home");
        StockQuoteHome home = (StockQuoteHome)
                              PortableRemoteObject.narrow(
                                localCtx.lookup("Stock"), StockQuoteHome.class);
        localCtx.close();

        System.err.println("Creating EJB");
        StockQuote ejb = home.create();
        System.err.println("Calling getQuote");

        double quote = ejb.getQuote(symbol);
        System.err.println(symbol + " " + quote);

        System.err.println("Removing EJB");
        // This is not reached if getQuote throws, so the bean is then left unremoved.
        ejb.remove();
        return quote;
    }
}
