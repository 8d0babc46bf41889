package com.ixretia.demos.mapping.struct;

/**
 * This Bean defines an order request.
 */
public class OrderRequest {

	public double limitPrice;
	public String symbol;
	/**
	 * 0 is treated as SELL; any other value as BUY.
	 */
	public short type;
	public long volume;

	public OrderRequest() {
	}

	/**
	 * Creates an order request.
	 */
	public OrderRequest(double limitPrice, String symbol, short type, long volume) {
		this.limitPrice = limitPrice;
		this.symbol = symbol;
		this.type = type;
		this.volume = volume;
	}
}
