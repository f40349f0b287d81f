/*
 * Holds one service contact as a name and a phone number.
 */
package com.torsabex.order.bean;

public class ServicePhoneBean {

    public String name;
    public String phone;

}
