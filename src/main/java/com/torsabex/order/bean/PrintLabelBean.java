/*
 * Holds one goods entry for label printing: its identifiers, pack quantity, price, creation time
 * and a print field.
 */
package com.torsabex.order.bean;

public class PrintLabelBean {
    public String code;
    public String barcode;
    public String name;
    public double qpc;
    public String type;
    public int storegid;
    public int gdgid;
    public double price;
    public String createtime;
    public String print;
}
