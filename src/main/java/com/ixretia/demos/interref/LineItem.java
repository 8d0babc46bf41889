package com.ixretia.demos.interref;

import java.rmi.Remote;

/**
 * Extends Remote so each line item can be handed out as its own service reference.
 */
public interface LineItem extends Remote  {

  //Closes this Line Item. WebService instance corresponding
  //to this LNE ITEM iS NO LONGER AVALABLE after call
  //to this operation is done...
  public void    close();

  //Returns number of items in order.
  public long   getCount();

  //Returns Product ID.
  public String getProductID();

  //Returns Line Item ID
  public String getID();

}
