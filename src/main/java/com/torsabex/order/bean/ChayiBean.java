/*
 * Chayi record with order and stock numbers, remark, creation date and an int flag.
 */
package com.torsabex.order.bean;

public class ChayiBean {
    public String ordernum,stknum,remark,createDate;
    public int flag;
}
