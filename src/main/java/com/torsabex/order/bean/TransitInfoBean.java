/*
 * Holds one transaction detail with all amounts as text: recharge, expense, income, change and end
 * totals, plus flow number, dates, remark and business.
 */
package com.torsabex.order.bean;

public class TransitInfoBean {

    public String rechargetotal;
    public String flowno;
    public String fildate;
    public String dealdate;
    public String zctotal;
    public String bingetotal;
    public String remark;
    public String business;
    public String endtotal;
    public String srtotal;
}
