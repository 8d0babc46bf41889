/*
 * Builds a printable ticket for each order request and stores the request in a map keyed by the
 * current time in milliseconds.
 */
package com.ixretia.demos.mapping;

import java.util.HashMap;

public class OrderService {

	private HashMap orders = new HashMap();

	public String processOrder(OrderRequest request) {
		String ticket = "PROCESSING ORDER";
		Long id = new Long(System.currentTimeMillis());
		ticket += "\n----------------------------";
		ticket += "\nID:             " + id;
		ticket += "\nTYPE:           " + ((request.getType() == 0) ? "SELL" : "BUY");
		ticket += "\nSYMBOL:         " + request.getSymbol();
		ticket += "\nLIMIT PRICE:    " + request.getLimitPrice();
		ticket += "\nVOLUME:         " + request.getVolume();
		// Same-millisecond orders share one key, so the later replaces the earlier.
		orders.put(id, request);

		return ticket;
	}

	public HashMap getOrders() {
		return orders;
	}

}
