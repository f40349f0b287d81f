/*
 * BaoSun order header with id, dates, creator, message, number, state and store.
 */
package com.torsabex.order.bean;

public class BaoSunOrderBean {
    public String id,createDate,createBy,msg,num;
    public Integer state;
    public Integer store;
}
