/*
 * Holds one reward category as a numeric code and a name.
 */
package com.torsabex.order.bean;

public class RewardTypeBean {

    public int sortCode;
    public String sortName;
}
