/*
 * Typed view the lookup returns for calling the deployed stock EJB service.
 */
package com.ixretia.demos.stock;

public interface StockQuoteServiceProxy
{
    public double getQuote(String ticker) throws Exception;
}
