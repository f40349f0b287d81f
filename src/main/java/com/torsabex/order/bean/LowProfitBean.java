/*
 * Low-profit row with store and goods codes and names, profit and prices, all held as strings.
 */
package com.torsabex.order.bean;

public class LowProfitBean {
    public String storecode,storename,gdcode,gdname,profit,inprice,price,gdcode2;
}
