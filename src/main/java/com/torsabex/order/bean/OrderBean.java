/*
 * Order list row with code, date, state, uuid, total and a selection flag.
 */
package com.torsabex.order.bean;

public class OrderBean {

    public String indentcode,fildate,state,uuid;

    public double total;

    public boolean isSelected = false;
}
