/*
 * Holds one line of a return order detail: name, total, state, count and unit.
 */
package com.torsabex.order.bean;

public class RebakOrderDetailBean {

    public String name;
    public String total;
    public String state;
    public int number;
    public String munit;
}
