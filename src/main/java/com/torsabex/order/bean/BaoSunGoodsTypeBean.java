/*
 * BaoSun goods category with code, name, parent code and a checked flag.
 */
package com.torsabex.order.bean;

public class BaoSunGoodsTypeBean {
    public String scode,sname,parentcode;
    public boolean isChecked = false;
}
