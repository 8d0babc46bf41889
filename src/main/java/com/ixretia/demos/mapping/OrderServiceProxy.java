/*
 * Client-side mirror of the order service's operations, resolved by remote lookup.
 */
package com.ixretia.demos.mapping;

import java.util.HashMap;

import com.ixretia.demos.mapping.struct.OrderRequest;

public interface OrderServiceProxy {

	public String processOrder(OrderRequest request);

	public HashMap getOrders();

}
