/*
 * Plain holder for four string fields of a saved bank entry.
 */
package com.torsabex.order.bean;

public class BankSavedBean {
    public String bankdesc,local,banknum,city;
}
