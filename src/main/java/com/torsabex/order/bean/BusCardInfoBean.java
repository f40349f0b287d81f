/*
 * Bus card info record whose fields, quantities included, are all held as strings.
 */
package com.torsabex.order.bean;

public class BusCardInfoBean {
    public String cardType,qty,dealDate,state,filDate,checkQty,storecode;
}
