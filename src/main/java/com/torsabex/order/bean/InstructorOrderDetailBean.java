/*
 * Instructor order line. isChecked starts true, and queryStr stays empty unless the one-argument
 * constructor sets it.
 */
package com.torsabex.order.bean;

public class InstructorOrderDetailBean {
    public String munit, gdname, gdgid, queryStr = "";
    public double qty,  pric, total, qpcstr;
    public int cxFlag;
    public boolean isChecked = true;

    public InstructorOrderDetailBean() {
    }

    public InstructorOrderDetailBean(String id) {
        queryStr = id;
    }
}
