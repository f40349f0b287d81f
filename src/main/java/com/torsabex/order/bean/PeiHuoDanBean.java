/*
 * PeiHuoDan list row; jsdnum starts empty, while the other strings start null.
 */
package com.torsabex.order.bean;

public class PeiHuoDanBean {
    public String  ordernum,time,statName,id,stkNum,jsdnum = "";
    public boolean isSelect = false;
    public double total;
}
