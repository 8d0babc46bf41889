package com.ixretia.demos.fault;

/**
 * Exception thrown when a stock quote requested with symbol which we
 * don't have price.
 **/
public class StockNotFoundException extends Exception {
	
	/**
	 * Default constructor.
	 */
	public StockNotFoundException() {
		// No message is set, so getMessage() returns null.
		super();
	}

	/**
	 * Main constructor. It sets the message.
	 * 
	 * @param sMessage the exception message
	 */
	public StockNotFoundException(String sMessage) {
		super(sMessage);
	}
}
