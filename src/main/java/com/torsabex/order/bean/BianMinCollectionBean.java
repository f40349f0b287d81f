/*
 * Serializable BianMin summary row with store code, date, business and four amounts.
 */
package com.torsabex.order.bean;

import java.io.Serializable;

public class BianMinCollectionBean implements Serializable {
    public String storecode,orcdate,business;
    public double factorage,zctotal,total;
    public double srtotal;

}
