/*
 * Holds one entry of a withdrawal history as text: state, name, amount, and creation and handling
 * dates.
 */
package com.torsabex.order.bean;

public class TiXianHistoryBean {

    public String state;
    public String name;
    public String createDate;
    public String money;
    public String dealDate;
}
