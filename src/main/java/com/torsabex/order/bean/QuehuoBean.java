/*
 * Holds one goods line with an original quantity, a real quantity and a difference. None of the
 * three is computed here, so diffQty is only whatever the caller assigns.
 */
package com.torsabex.order.bean;

public class QuehuoBean {

    public String goodsName;
    public String goodsCode;
    public double qpc;
    public String gdgid;
    public double originalQty;
    public double realQty ;
    public double diffQty;

}
