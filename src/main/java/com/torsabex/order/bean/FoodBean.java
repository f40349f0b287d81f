/*
 * Food goods row with stock, sales averages and prices. getImageUrl joins a fixed server base with
 * picture, and isSelected tracks list selection.
 */
package com.torsabex.order.bean;

public class FoodBean {
    public String code,name,picture,scraprate,maolilv,lifetime,gid;
    public double psqty,ordernum,psqpc,avgSale,jianYi,avgPrSale,scrapqty, avgJrSale;
    public int curKucun,isdzx;
    public double whsprc;
    public float bdPrice;
    public boolean isSelected = false;
    public String getImageUrl(){
        return "http://store.example:9880/manage/"+picture;
    }
}
