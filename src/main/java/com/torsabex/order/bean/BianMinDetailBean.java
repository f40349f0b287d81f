/*
 * Serializable BianMin detail row with store, dates, flow number, remark and amounts as doubles
 * that default to 0.
 */
package com.torsabex.order.bean;

import java.io.Serializable;

public class BianMinDetailBean implements Serializable {
    public String storecode,fildate,business,flowno,dealdate,remark;
    public double total,factorage,beginbalce,balance,zctotal;
    public double srtotal;
}
