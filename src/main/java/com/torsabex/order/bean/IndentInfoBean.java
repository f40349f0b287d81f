/*
 * Six amount fields for an indent check, plus a boolean result.
 */
package com.torsabex.order.bean;

public class IndentInfoBean {
    public double changwen,lenglian,phcChangwen,phcLenglian,changwenLimit,lenglianLimit;
    public boolean result;
}
