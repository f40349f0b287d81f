/*
 * Instructor order header with totals, a state number and a list selection flag.
 */
package com.torsabex.order.bean;

public class InstructorOrderBean {
    public String uuid,fildate,indentcode;
    public double total,yytotal;
    public int stateno;
    public boolean isSelected = false;
}
