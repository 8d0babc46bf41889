package com.ixretia.demos.jms;

import org.idoox.wasp.Context;
import org.idoox.webservice.client.WebServiceLookup;

/**
 * This class does the following:
 *     1. Sets up the JNDI properties for the client to communicate
 *        with the Ixretia WASP application server.
 *
 *     2. Sets the idoox.demo.transport.j2ee system property.
 *
 *     3. Instantiates a service proxy
 *        with the JMS URI as follows:
 *
 *           jms://jms/Queue@jms/QueueConnectionFactory~/<SERVICE NAME>/
 *
 *        jms/Queue is the JMS queue, jms/QueueConnectionFactory is the
 *        queue connection factory.
 *
 *        The <SERVICE NAME> is the logical service name of the
 *        deployed EJB service.
 *
 *     4. Uses the proxy to invoke the EJB.
 */
public final class StockClient {

    /**
     * Same quote call as the HTTP client, but the request travels over the JMS queue instead.
     */
    public static void main(String[] args) throws Exception {
        // Set before the proxy lookup below, since the jms/ queue and factory names in the URI are
        // resolved through this JNDI server.
        System.setProperty("java.naming.factory.initial", "com.idoox.jndi.InitialContextFactoryImpl");
        System.setProperty("java.naming.provider.url", "http://localhost:6060");

        // selects the J2EE transport for the demo
        System.setProperty("idoox.demo.transport.j2ee", "true");

        // 3. Instantiates the proxy pointing to jms
        StockQuoteServiceProxy service = (StockQuoteServiceProxy)
                ((WebServiceLookup) Context.getInstance("org.idoox.webservice.client.WebServiceLookup")).lookup(
                        "jms://jms/Queue@jms/QueueConnectionFactory~/StockEJBService/",
                        StockQuoteServiceProxy.class);

        //4. Use the proxy to invoke the EJB
        System.out.println("Getting SUNW quote");
        System.out.println("------------------------");
        // Any lookup or remote failure is not caught here and ends main with the exception.
        System.out.println("SUNW " + service.getQuote("SUNW"));
        System.out.println("");
    }
}
