/*
 * Holds one return order row as text: id, total, filing date, state and type.
 */
package com.torsabex.order.bean;

public class RebackOrderBean {
    public String orderid;
    public String total;
    public String fildate;
    public String state;
    public String type;
}
