/*
 * Looks up the order service at a local endpoint, submits two buy orders, prints each returned
 * ticket, then fetches the stored orders and prints each one in the same layout.
 */
package com.ixretia.demos.mapping;

import java.util.HashMap;
import java.util.Iterator;

import org.idoox.wasp.Context;
import org.idoox.webservice.client.WebServiceLookup;

import com.ixretia.demos.mapping.struct.OrderRequest;

public final class TradingClient {

	public static void main(String[] args) throws Exception {
		WebServiceLookup lookup = (WebServiceLookup) Context.getInstance("org.idoox.webservice.client.WebServiceLookup");
		// The lookup returns a proxy implementing OrderServiceProxy, so each call below goes to
		// the service at this address.
		OrderServiceProxy service = (OrderServiceProxy) lookup.lookup("http://localhost:6060/MappingService/", OrderServiceProxy.class);

		// *** processOrder(OrderRequest) ***

		OrderRequest request1 = new OrderRequest();
		request1.symbol = "SUNW";
		// Type 1 is nonzero, so the ticket labels this order BUY.
		request1.type = 1;
		request1.limitPrice = 10.0d;
		request1.volume = 100000L;
		String ticket1 = service.processOrder(request1);

		System.out.println(ticket1);

		OrderRequest request2 = new OrderRequest();
		request2.symbol = "BEAS";
		request2.type = 1;
		request2.limitPrice = 13.0d;
		request2.volume = 213000L;
		String ticket2 = service.processOrder(request2);

		System.out.println(ticket2);

		// *** getOrders() ***

		HashMap orders = service.getOrders();
		for (Iterator it = orders.keySet().iterator(); it.hasNext();) {
			Long id = (Long) it.next();
			// Map values are cast to the mapping package's OrderRequest, whose getters are used
			// below, not the struct class sent above.
			com.ixretia.demos.mapping.OrderRequest request = (com.ixretia.demos.mapping.OrderRequest) orders.get(id);
			System.out.println("\n----------------------------");
			System.out.println("\nID:             " + id);
			System.out.println("\nTYPE:           " + ((request.getType() == 0) ? "SELL" : "BUY"));
			System.out.println("\nSYMBOL:         " + request.getSymbol());
			System.out.println("\nLIMIT PRICE:    " + request.getLimitPrice());
			System.out.println("\nVOLUME:         " + request.getVolume());
		}
	}

}
