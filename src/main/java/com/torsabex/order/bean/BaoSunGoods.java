/*
 * BaoSun goods record; getImageUrl joins a fixed server base with the img path.
 */
package com.torsabex.order.bean;

public class BaoSunGoods {
    public String id,code,gid,storegid,name,purrtn,sort,falsedate,img;
    public Double draftqty,validperiod,invprc,curKucun;
    public String getImageUrl(){
        return "http://store.example:9880/manage/"+img;
    }
}
