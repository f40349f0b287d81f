/*
 * Holds one transaction list row as text: detail id, flow number, date, pay and recharge states
 * and a number.
 */
package com.torsabex.order.bean;

public class TransitListBean {

    public String detail_uuid;
    public String flowno;
    public String fildate;
    public String paystate;
    public String rechargetotal;
    public String rechargestate;
    public String gjno;
}
