/*
 * BaoSun order detail line; its numbers are boxed, so they may be null.
 */
package com.torsabex.order.bean;

public class BaoSunOderDetailBean {
    public String id,goodscode,name,num,note,reason,createDate,createBy;
    public Double qty;
    public Integer line,gdgid;
}
