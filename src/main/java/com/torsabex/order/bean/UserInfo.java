/*
 * Plain holder of user fields: numeric id, phone, names, balance, and several report and flag
 * strings.
 */
package com.torsabex.order.bean;

public class UserInfo {
    public int userID;
    public String phone;

    public String RealName;
    public double balance;

    public String reportCycle;
    public String reportDendline;

    public String gjserviceflag;
    public String LLreportCycle;
    public String LLreportDendline;

    public String GJOrderinfo;

    public String Username;
}
