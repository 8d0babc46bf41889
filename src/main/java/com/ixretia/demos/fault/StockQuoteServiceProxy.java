package com.ixretia.demos.fault;

/**
 * Client view of the stock quote service, bound by URL lookup in StockClient.
 */
public interface StockQuoteServiceProxy {

  //Returns LinkedList of Strings Stock Symbol - Stock Name pairs
  public java.util.LinkedList getAvailableStocks();


  //Returns Stock Quote.
  //Throws StockNotFoundException
  public double getQuote(java.lang.String symbol)
                                throws StockNotFoundException;

}
