/*
 * Food category pair holding a display name and a code.
 */
package com.torsabex.order.bean;

public class FoodTypeBean {
    public String sname;
    public String scode;
}
