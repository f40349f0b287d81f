/*
 * Order detail line with goods name, unit, price, quantity and total.
 */
package com.torsabex.order.bean;

public class OrderDetailBean {
    public String gdname,munit;
    public double pric,qty,total;
}
