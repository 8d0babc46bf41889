/*
 * Server-side line item that stores a product ID and a count and logs each call to stderr; close
 * disposes of this service instance.
 */
package com.ixretia.demos.interref;

import org.idoox.webservice.server.WebServiceContext;

public class LineItemImpl implements LineItem  {
  private String pid;
  private String id;
  private long count;

  public LineItemImpl(String pid, long count)  {
    System.err.println("Creating new LineItem.");
    // Product THNKPDT23 made at millisecond 1000 gets ID THNKPDT231000, so the same product made
    // in the same millisecond gives equal IDs.
    this.id = pid + System.currentTimeMillis();
    this.pid = pid;
    this.count = count;
  }

  public void close() {
    // dispose of this Line Item Instance
    System.err.println("close()");
    WebServiceContext.getInstance().getLifeCycleService().disposeServiceInstance(this);
  }

  public long getCount() {
    System.err.println("getCount()");
    return count;
  }

  public String getProductID()  {
    System.err.println("getProductID()");
    return pid;
  }

  public String getID()  {
    System.err.println("getID()");
    return id;
  }

}
