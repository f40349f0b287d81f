/*
 * Pairs an Android drawable resource id with a name and an optional count, for one table entry.
 */
package com.torsabex.order.bean;

import android.support.annotation.DrawableRes;

public class TableBean {

    public int image;
    public int count;
    public String name;

    /**
     * Leaves count at its default of 0.
     */
    public TableBean(@DrawableRes int image, String name) {
        this.image = image;
        this.name = name;
    }

    public TableBean(@DrawableRes int image, String name, int count) {
        this.image = image;
        this.name = name;
        this.count = count;
    }
}
