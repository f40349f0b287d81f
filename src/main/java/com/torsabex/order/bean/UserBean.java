/*
 * Holds the logged-in user's store profile: ids, names, flags, counts, location, balance, cycles
 * and deadlines. It implements Serializable so a whole instance can go through Java serialization,
 * and each field is a primitive or a String, so every field can be written that way.
 */
package com.torsabex.order.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

    public String userid;
    public String loginName;
    /**
     * Non-null from the start, unlike the other String fields, which begin as null.
     */
    public String storeName = "示例商店";

    /**
     * These is-prefixed settings are ints, not booleans, so each is a number that a caller
     * compares.
     */
    public int isBiCfg;
    public String goodsType;
    public int xybankinfo;

    public int isXsCfg;
    /**
     * distance, longitude and latitude are doubles that start at 0.0 until set.
     */
    public double distance;
    public double longitude;

    public int isShow;
    public double latitude;

    public int suggestionCount;
    /**
     * zhiying and showRebackH6 are real booleans and start false.
     */
    public boolean zhiying;
    public String phone;

    public int storeId;

    public int isKCShow;
    public String lldeadline;
    public String cwdeadline;

    public int recallCount;
    public String cwcycle;

    public boolean showRebackH6;
    /**
     * Kept as a double, so any money arithmetic on it is subject to floating-point rounding.
     */
    public double balance;

    public int noticeCount;
    public String llcycle;
    public int exhibitCount;

    public String cardInfo;
}
