/*
 * Holds one shopping cart line with goods id, name, quantity, price, unit and pack size, and two
 * flags.
 */
package com.torsabex.order.bean;

public class ShoppingCartBean {

    public String id;
    public String gdgid;
    public String gdname;
    public int qty;
    public double whsprc;

    public String munit;
    public double goodsqpc;

    public int cxFlag;
    public boolean isXS;

    /**
     * Stored as an int, unlike the boolean flag above, so a checked state is a number, not true or
     * false.
     */
    public int ischecked;

}
