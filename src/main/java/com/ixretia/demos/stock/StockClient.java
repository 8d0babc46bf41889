package com.ixretia.demos.stock;

import org.idoox.wasp.Context;
import org.idoox.webservice.client.WebServiceLookup;

/**
 * This class does the following:
 *     1. Instantiates a web service proxy
 *        with the following URI:
 *           http://localhost:6060/<SERVICE NAME>/
 *
 *        The <SERVICE NAME> is the logical service name of the
 *        deployed EJB service.
 *
 *     2. Uses the proxy to invoke the EJB.
 */
public final class StockClient {

	/**
	 * No JNDI properties are set here, because the HTTP URI addresses the deployed service
	 * directly.
	 */
	public static void main(String[] args) throws Exception {
        // instantiates the StockQuote proxy and points it
        // to the deployed EJB.
		StockQuoteServiceProxy service = (StockQuoteServiceProxy)
                ((WebServiceLookup) Context.getInstance("org.idoox.webservice.client.WebServiceLookup")).lookup(
						"http://localhost:6060/StockEJBService/",
						StockQuoteServiceProxy.class);

		// call the EJB
        System.out.println("Getting SUNW quote");
        System.out.println("------------------------");
        // Any exception from the remote call propagates out of main.
        System.out.println("SUNW " + service.getQuote("SUNW"));
        System.out.println("");
	}

}
