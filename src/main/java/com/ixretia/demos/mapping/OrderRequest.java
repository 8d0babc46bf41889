package com.ixretia.demos.mapping;

/**
 * The order request as OrderService keeps it. The client sends the struct-package bean, whose
 * public fields of the same names fill this one.
 */
public class OrderRequest {

	private double limitPrice;
	private String symbol;
	/**
	 * 0 is treated as SELL; any other value as BUY.
	 */
	private short type;
	private long volume;

	public double getLimitPrice() {
		return limitPrice;
	}

	public String getSymbol() {
		return symbol;
	}

	public short getType() {
		return type;
	}

	public long getVolume() {
		return volume;
	}
}
