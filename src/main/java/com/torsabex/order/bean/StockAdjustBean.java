/*
 * Holds stock adjustment numbers: low and high limits, current and proposed quantities, and two
 * integer show settings.
 */
package com.torsabex.order.bean;

public class StockAdjustBean {

    public int low;
    public int high;
    public int cur;
    public int proposenum;
    public int lowandhighshow;
    public int curshow;
}
