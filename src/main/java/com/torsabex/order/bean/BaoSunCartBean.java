/*
 * Cart line for BaoSun goods: name, quantity, stock price, goods id and total.
 */
package com.torsabex.order.bean;

public class BaoSunCartBean {
    public String name;
    public double qty;
    public double stockprice;
    public int goodsgid;
    public String id;
    public double brekagetotal;
}
