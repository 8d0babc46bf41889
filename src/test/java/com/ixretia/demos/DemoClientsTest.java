/*
 * Starts one host process for the whole class and drives each demo client against it, either by
 * running a client's main with its console output captured, or by calling a service directly
 * through a WebServiceLookup proxy. The host is started before any test and destroyed after all of
 * them, so every test shares its deployed services. run stores the captured text in the static
 * printed field, which the test that called it then checks. Tests that call run must make their
 * assertions on printed before the next run replaces it.
 */
package com.ixretia.demos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.UndeclaredThrowableException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.RemoteException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import org.idoox.webservice.client.WebServiceLookup;

import com.ixretia.demos.fault.StockNotFoundException;
import com.ixretia.demos.interref.LineItem;
import com.ixretia.demos.interref.Order;
import com.ixretia.demos.mapping.OrderServiceProxy;
import com.ixretia.demos.mapping.struct.OrderRequest;
import com.ixretia.demos.stock.StockQuoteServiceProxy;

/**
 * Each demo client as the README runs it: the host started with ./run in a JVM of its own, and
 * the client's main run here, against it.
 */
public class DemoClientsTest {

    /**
     * The host JVM; its stderr goes to target/host.log, which the EJB quote test reads back.
     */
    private static Process host;
    private static String printed;

    interface Main {
        void run() throws Exception;
    }

    @BeforeClass
    public static void startHost() throws Exception {
        // The host's stdout is kept as a pipe so that its first line can show that startup
        // finished.
        host = new ProcessBuilder("./run", "org.idoox.webservice.server.Host")
                .redirectError(new File("target/host.log")).start();
        String line = new BufferedReader(new InputStreamReader(host.getInputStream())).readLine();
        // Host.main prints "Host ready at" and the URL only after HTTP serving has started, so a
        // null or different first line means startup failed.
        assertTrue("host did not start, see target/host.log", line != null && line.startsWith("Host ready"));
    }

    @AfterClass
    public static void stopHost() {
        host.destroy();
    }

    /** Runs a client's main and keeps what it printed, on System.out and System.err. */
    private static void run(Main main) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream out = System.out;
        PrintStream err = System.err;
        System.setOut(new PrintStream(bytes, true));
        // System.out already names the capturing stream here, so stderr goes into the same buffer
        // and both streams keep their relative order.
        System.setErr(System.out);
        try {
            main.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
            // printed is set in finally, so it is filled even when main throws, as the fault test
            // needs.
            printed = bytes.toString();
            // Echoes the captured text to the real stdout so that it still shows in the test log.
            out.print(printed);
        }
    }

    @Test
    public void faultClientGetsQuotesThenStockNotFound() throws Exception {
        try {
            run(() -> com.ixretia.demos.fault.StockClient.main(new String[0]));
            fail("main should end with StockNotFoundException");
        } catch (StockNotFoundException e) {
            assertEquals("Stock symbol IBM not found.", e.getMessage());
        }
        // printed holds the output written before the exception, so the quotes printed before the
        // failing IBM lookup can still be checked.
        assertTrue(printed, printed.contains("SUNW\nMSFT\nBEAS\n"));
        assertTrue(printed, printed.contains("SUNW 10.0\n"));
    }

    @Test
    public void tradingClientsOrdersComeBackAsServiceBeans() throws Exception {
        run(() -> com.ixretia.demos.mapping.TradingClient.main(new String[0]));
        for (String order : new String[] {"BUY SUNW 10.0 100000", "BUY BEAS 13.0 213000"}) {
            // Each order string splits into type, symbol, limit price and volume, in that order.
            String[] v = order.split(" ");
            assertTrue(printed, printed.contains("TYPE:           " + v[0] + "\nSYMBOL:         " + v[1]
                    + "\nLIMIT PRICE:    " + v[2] + "\nVOLUME:         " + v[3] + "\n"));
            // The same order must also appear in a second layout with a blank line between fields.
            assertTrue(printed, printed.contains("TYPE:           " + v[0] + "\n\nSYMBOL:         " + v[1]
                    + "\n\nLIMIT PRICE:    " + v[2] + "\n\nVOLUME:         " + v[3] + "\n"));
        }
    }

    @Test
    public void orderOfTypeZeroIsSell() throws Exception {
        OrderServiceProxy service = (OrderServiceProxy) new WebServiceLookup()
                .lookup("http://localhost:6060/MappingService/", OrderServiceProxy.class);
        // The arguments are limit price, symbol, type and volume; type 0 must come back as SELL.
        String ticket = service.processOrder(new OrderRequest(9.5, "MSFT", (short) 0, 300));
        assertTrue(ticket, ticket.contains("TYPE:           SELL\nSYMBOL:         MSFT\nLIMIT PRICE:    9.5"));
    }

    @Test
    public void orderClientReadsLineItemsThroughTheirReferences() throws Exception {
        run(() -> com.ixretia.demos.interref.OrderClient.main(new String[0]));
        // (?s) lets .* span newlines; each line item ID is its product ID followed by digits.
        assertTrue(printed, printed.matches("(?s)ID1 THNKPDT23\\d+\nID2 THNKPDT22\\d+\n.*"));
        for (String pid : new String[] {"THNKPDT23", "THNKPDT22"})
            assertTrue(printed, printed.matches("(?s).*ID: +" + pid + "\\d+\nProduct ID: " + pid + "\nCount: +2\n.*"));
    }

    @Test
    public void removedLineItemIsDisposed() throws Exception {
        Order order = (Order) new WebServiceLookup().lookup("http://orderhost.example:6060/OrderService/", Order.class);
        LineItem item = order.addItem("THNKPDT24", 1);
        String id = item.getID();
        order.removeItem(id);
        // getItem must return null for an ID once its item has been removed.
        assertNull(order.getItem(id));
        try {
            item.getCount();
            fail("a disposed line item still answers");
        } catch (UndeclaredThrowableException e) {
            assertTrue(e.getCause() instanceof RemoteException);
        }
    }

    @Test
    public void counterClientCountsThroughTheCounterBean() throws Exception {
        run(() -> com.ixretia.demos.counter.CounterClient.main(new String[0]));
        // Compares the whole output, so no other line may be printed; 1, 2, 3 shows a new bean
        // whose first call returns 1.
        assertEquals("Calling count 1\nCalling count 2\nCalling count 3\n", printed);
    }

    @Test
    public void stockClientGetsTheEjbQuoteOverHttp() throws Exception {
        Path hostLog = Path.of("target/host.log");
        // Log size before the run, so only lines the host writes during this call are checked.
        long logged = Files.size(hostLog);
        run(() -> com.ixretia.demos.stock.StockClient.main(new String[0]));
        assertTrue(printed, printed.contains("SUNW 10.5\n"));
        String log = Files.readString(hostLog).substring((int) logged);
        // StockQuoteService prints these steps to the host's stderr, so they appear in host.log in
        // this order.
        assertTrue(log, log.matches("(?s).*Getting J2EE initial context\nLooking up EJB Home\nCreating EJB\n"
                + "Calling getQuote\nSUNW 10.5\nRemoving EJB\n.*"));
        StockQuoteServiceProxy service = (StockQuoteServiceProxy) new WebServiceLookup()
                .lookup("http://localhost:6060/StockEJBService/", StockQuoteServiceProxy.class);
        assertEquals(50.5, service.getQuote("MSFT"), 0);
    }

    @Test
    public void jmsStockClientGetsTheEjbQuoteThroughTheQueue() throws Exception {
        run(() -> com.ixretia.demos.jms.StockClient.main(new String[0]));
        assertTrue(printed, printed.contains("SUNW 10.5\n"));
    }
}
