/*
 * Chayi detail line with goods code, goods name and four quantity values.
 */
package com.torsabex.order.bean;

public class ChayiDetailBean {
   public double qty,diffqty,rcvqty,auditqty;
   public String gdcode,gdname;
}
