/*
 * Holds one return detail line with goods data, quantity, price, total, numeric type and state
 * codes, reason and return number.
 */
package com.torsabex.order.bean;

public class RebakOrderDetailH6Bean {

    public String sortName;
    public String goodsCode;
    public String goodsName;
    public String miunt;
    public double qty;
    public double price;
    public double total;
    public int bckType;
    public int bckState;
    public String reason;
    public String bckNo;
    public String id;
}
