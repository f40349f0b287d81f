/*
 * Holds one goods item in a recall list, with counts, price, end date and note. getImageUrl builds
 * its picture address from a fixed prefix.
 */
package com.torsabex.order.bean;

public class RecallGoodsBean {

    public String gdgid;
    public String goodsName;
    public String picture;
    public String storeNum;
    public int cartNum;
    public String price;
    public String endDate;
    public String note;

    public String getImageUrl() {
        // picture is appended unchanged; a null picture gives an address ending in "null".
        return "http://order-host.example:9880/manage/" + picture;
    }
}
