/*
 * Quantity and total pair for an indent.
 */
package com.torsabex.order.bean;

public class IndentBean {
   public double qty,total;
}
