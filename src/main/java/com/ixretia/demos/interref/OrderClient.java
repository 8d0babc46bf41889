/*
 * Console demo that gets an Order proxy by address, service name and port name. It adds two line
 * items, fetches each back by the ID the service returned, and prints that item's fields.
 */
package com.ixretia.demos.interref;

import javax.wsdl.QName;

import org.idoox.wasp.Context;
import org.idoox.webservice.client.WebServiceLookup;

public final class OrderClient {
  public static void main(String args[]) throws Exception {

    WebServiceLookup  lookup = (WebServiceLookup)
      Context.getInstance("org.idoox.webservice.client.WebServiceLookup");

    // get reference to the order service
    Order order = (Order)lookup.lookup("http://orderhost.example:6060/OrderService/",
                                       new QName("http://idoox.com/wasp/tools/java2wsdl/output/com/ixretia/demos/interref/", "OrderService"),
                                       "OrderImpl", Order.class);

    // addItem returns a LineItem reference, but only its ID is kept; the item is fetched again
    // below through getItem.
    String id1 = order.addItem("THNKPDT23", 2).getID();
    String id2 = order.addItem("THNKPDT22", 2).getID();

    System.out.println("ID1 " + id1);
    System.out.println("ID2 " + id2);

    // The ID came from the service, so getItem finds the item that OrderImpl stored under it in
    // addItem.
    LineItem i1 = order.getItem(id1);

    System.out.println("Line ITEM");
    System.out.println("---------");
    System.out.println("ID:         " + i1.getID());
    System.out.println("Product ID: " + i1.getProductID());
    System.out.println("Count:      " + i1.getCount());

    LineItem i2 = order.getItem(id2);

    System.out.println("Line ITEM");
    System.out.println("---------");
    System.out.println("ID:         " + i2.getID());
    System.out.println("Product ID: " + i2.getProductID());
    System.out.println("Count:      " + i2.getCount());
  }
}
