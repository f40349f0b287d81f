/*
 * Line sent when committing a PHD: goods code, RCVQTY, stock number and line.
 */
package com.torsabex.order.bean;

public class PHDCommitBean {
    public String goodsCode;
    public double RCVQTY;
    public String stkNum;
    public int line;

}
