/*
 * Runs a console demo against a stock quote service: it gets a client proxy from the WASP lookup,
 * prints each entry of the available-stock list, then requests two quotes. The second request is
 * announced as failing, and because main has no try/catch, that exception ends the program before
 * the final blank line.
 */
package com.ixretia.demos.fault;

import java.util.Iterator;
import java.util.LinkedList;

import org.idoox.wasp.Context;
import org.idoox.webservice.client.WebServiceLookup;

public final class StockClient {

  public static void main(String args[]) throws Exception {

    WebServiceLookup  lookup = (WebServiceLookup) Context.getInstance("org.idoox.webservice.client.WebServiceLookup");
    StockQuoteServiceProxy service_ref = (StockQuoteServiceProxy)lookup.lookup("http://localhost:6060/StockQuoteService/",
                           StockQuoteServiceProxy.class);
    System.out.println("Getting available stocks");
    System.out.println("------------------------");

    // The list is raw, so each element is printed through its own toString.
    LinkedList stocks = service_ref.getAvailableStocks();

    for(Iterator i = stocks.iterator(); i.hasNext();)
      System.out.println(i.next());

    System.out.println("");
    System.out.println("Getting SUNW quote");
    System.out.println("------------------------");
    System.out.println("SUNW " + service_ref.getQuote("SUNW"));

    System.out.println("");
    System.out.println("Getting IBM quote (warrning, this one doesn't exists, so we will get an exception)");
    System.out.println("------------------------");
    System.out.println("SUNW " + service_ref.getQuote("IBM"));

    System.out.println("");
  }
}
