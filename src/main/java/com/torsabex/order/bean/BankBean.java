/*
 * Holds a bank code and a bank name as plain public fields.
 */
package com.torsabex.order.bean;

public class BankBean {
    public String bankcode,bankname1;
}
