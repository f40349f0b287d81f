/*
 * Holds one goods entry of a return cart: code, name, unit, price, quantity, cart and goods ids,
 * type and an image count.
 */
package com.torsabex.order.bean;

public class RebackCartBean {
    public String code;
    public String name;
    public String munit;
    public double psprice;
    public int qty;

    public String cartID;
    public String gdgid;
    public String type;
    public int imageNum;


    /**
     * Starts true, so every new entry counts as checked until a caller clears it.
     */
    public boolean isChecked = true;
}
