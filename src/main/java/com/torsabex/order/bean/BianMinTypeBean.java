/*
 * BianMin type entry pairing a display name with an integer id.
 */
package com.torsabex.order.bean;

public class BianMinTypeBean {
    public String name;
    public int id;
}
