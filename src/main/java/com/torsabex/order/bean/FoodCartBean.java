/*
 * Food cart line; isChecked starts true, so new lines count as selected.
 */
package com.torsabex.order.bean;

public class FoodCartBean {
    public String id,name,psmunit,gid,code,munit,draftId,xstotal;
    public int draftCheck,psqpc;
    public boolean isChecked = true;
    public double psqty,alcprc,draftGdprice;
}
