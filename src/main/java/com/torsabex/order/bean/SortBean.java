/*
 * Pairs a sort name with its numeric sort code, both set only through the constructor.
 */
package com.torsabex.order.bean;

public class SortBean {
    public String sortName;
    public int sort;

    public SortBean(String sortName, int sort) {
        this.sortName = sortName;
        this.sort = sort;
    }
}
