/*
 * Operations that create, fetch and remove line items by ID.
 */
package com.ixretia.demos.interref;

public interface Order  {

  public LineItem addItem(String pid, long count);

  public LineItem getItem(String itemID);

  public void removeItem(String itemID);

}
