/*
 * Keeps line items in a HashMap keyed by ID, so an item with a repeated ID replaces the earlier
 * one, and getItem returns null for unknown IDs.
 */
package com.ixretia.demos.interref;

public class OrderImpl implements Order  {

  private java.util.HashMap items;

  public OrderImpl()  {
    this.items = new java.util.HashMap();
  }

  public LineItem getItem(String itemID)	{
    return (LineItem)items.get(itemID);
  }

  public LineItem addItem(String pid, long count)  {
    LineItem item = new LineItemImpl(pid, count);
    items.put(item.getID(), item);
    return item;
  }

  /**
   * Takes the item out of the map, then closes it.
   */
  public void removeItem(String itemID)  {
    ((LineItem)items.remove(itemID)).close();
  }

}
