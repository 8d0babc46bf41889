package com.ixretia.demos.mapping;

import java.util.HashMap;

public class OrderService {

	private HashMap orders = new HashMap();

	public String processOrder(OrderRequest request) {
		String title = "PROCESSING ORDER";
		// Millisecond timestamp as key; two orders in the same millisecond share an ID and the
		// later one replaces the earlier.
		Long id = new Long(System.currentTimeMillis());
		title += "\n----------------------------";
		title += "\nID:             " + id;
		title += "\nTYPE:           " + ((request.getType() == 0) ? "SELL" : "BUY");
		title += "\nSYMBOL:         " + request.getSymbol();
		title += "\nLIMIT PRICE:    " + request.getLimitPrice();
		title += "\nVOLUME:         " + request.getVolume();
		orders.put(id, request);

		return title;
	}

	public HashMap getOrders() {
		return orders;
	}

}
