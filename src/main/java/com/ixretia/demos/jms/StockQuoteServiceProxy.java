/*
 * Typed view the lookup returns for calling the stock quote service.
 */
package com.ixretia.demos.jms;

public interface StockQuoteServiceProxy {
    public double getQuote(String symbol) throws Exception;
}
