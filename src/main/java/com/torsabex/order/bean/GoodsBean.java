/*
 * Serializable goods record. It combines catalog data, stock and sales averages, order quantities,
 * and int display switches such as kucunshow and lowandhighshow. getImageUrl joins a fixed server
 * base with picture.
 */
package com.torsabex.order.bean;

import java.io.Serializable;

public class GoodsBean implements Serializable{

    public float bdPrice;
    public double whsprc;
    public String gid,wrh,maolilv,lifetime,picture;
    public double ordernum,psqty,scrapqty;
    public String code,dzDetail,spec,eightCode;
    public double price;
    public String wholeqpc,munit;
    public double stkoutqpc;
    public double qty;
    public int kucunshow;
    public int lowandhighshow;
    public double avgJrSale;
    public double avgPrSale;
    public double avgSale;
    public int curKucun;
    public int dzFlag,isxianshi,qhflag,lowinv,highinv;
    public boolean isrefund;
    public float qrSaleqty;
    public String name;
    public int proposenum;
    public double salesPrice,orderCount;
    public double limitedQty;
    /**
     * If picture is null, the result ends in the text "null", because string concatenation prints
     * null that way.
     */
    public String getImageUrl(){
        return "http://store.example:9880/manage/"+picture;
    }
}
