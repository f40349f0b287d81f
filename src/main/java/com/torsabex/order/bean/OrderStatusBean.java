/*
 * Holds a single public quantity field, qty, stored as a double.
 */
package com.torsabex.order.bean;

public class OrderStatusBean {
    public double qty;

}
