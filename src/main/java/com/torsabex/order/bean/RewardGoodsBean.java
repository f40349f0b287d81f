/*
 * Holds one reward goods entry by name and code.
 */
package com.torsabex.order.bean;

public class RewardGoodsBean {

    public String goodsname;
    public String goodsCode;
}
