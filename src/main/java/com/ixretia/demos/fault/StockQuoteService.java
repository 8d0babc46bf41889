package com.ixretia.demos.fault;

import java.util.LinkedList;

/**
 * A very simple stock quote service.
 **/
public class StockQuoteService {
	/**
	 * Return a fictive share price for some stock symbols.
	 *
	 * @param  symbol       The stock symbol of interest.
	 * @return              The share price as decimal number.
	 * @exception StockNotFoundException is thrown when sharePrice not found.
	 */
	public double getQuote (String symbol) throws StockNotFoundException {
		// Matching ignores case, so "sunw" returns 10.0. A null symbol reaches the throw, giving
		// "Stock symbol null not found."
		if (symbol != null && symbol.equalsIgnoreCase("SUNW"))
			return 10.0;
		else if (symbol != null && symbol.equalsIgnoreCase("MSFT"))
			return 50.0;
		else if (symbol != null && symbol.equalsIgnoreCase("BEAS"))
			return 11.0;
		else
			throw new StockNotFoundException("Stock symbol "+symbol+" not found.");
	}

	/**
	 * Returns a list of the available stock symbols.
	 *
	 * @return a list of the available stock symbols.
	 */
	public LinkedList getAvailableStocks() {
		// A fresh list is built on each call, so callers may alter it. Keep it matching the
		// symbols getQuote accepts.
		LinkedList result = new LinkedList();
		result.add("SUNW");
		result.add("MSFT");
		result.add("BEAS");
		
		return result;
	}

} // End of the class
