/*
 * Checks the quote rules of the fault service and the stock bean by calling each one in-process,
 * without the host.
 */
package com.ixretia.demos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.rmi.RemoteException;

import org.junit.Test;

import com.ixretia.demos.fault.StockNotFoundException;
import com.ixretia.demos.fault.StockQuoteService;
import com.ixretia.demos.stockbean.StockQuoteBean;

/** The quote rules that the fault service and the stock bean answer by. */
public class QuoteRulesTest {

    @Test
    public void faultServiceQuotesKnownSymbolsInAnyCaseAndRejectsOthers() throws Exception {
        // "msft" in lower case must get MSFT's quote.
        assertEquals(50.0, new StockQuoteService().getQuote("msft"), 0);
        try {
            new StockQuoteService().getQuote(null);
            fail("a null symbol has no quote");
        } catch (StockNotFoundException e) {
            // A null symbol must appear as "null" in the message.
            assertEquals("Stock symbol null not found.", e.getMessage());
        }
    }

    @Test
    public void stockBeanQuotesKnownSymbolsInAnyCaseAndRejectsOthers() throws Exception {
        assertEquals(11.5, new StockQuoteBean().getQuote("beas"), 0);
        try {
            new StockQuoteBean().getQuote("IBM");
            fail("IBM has no quote");
        } catch (RemoteException e) {
            // The stock bean reports an unknown symbol as a RemoteException with this message.
            assertEquals("Stock IBM not found.", e.getMessage());
        }
    }
}
