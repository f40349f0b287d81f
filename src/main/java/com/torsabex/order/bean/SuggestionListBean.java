/*
 * Holds one suggestion list entry: creation date, barcode and goods name.
 */
package com.torsabex.order.bean;

public class SuggestionListBean {

    public String creatdate;
    public String barcode;
    public String goodsname;
}
