/*
 * Holds one return order record; total is a boxed Double, so unlike the int fields it can stay
 * null.
 */
package com.torsabex.order.bean;

public class RebackOrderH6Bean {
    public String id;
    public String num;
    public Double total;
    public String storeCode;

    public String wrh;
    public String cls;

    public String createDate;
    public int state;
    public String bcknum;

    public int bcktype;
}
