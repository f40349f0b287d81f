/*
 * Holds one day's store sales figures as doubles: cost, money, count, profit, customer count and
 * average per customer, split into bianmin and not-bianmin parts, plus the date as text. No figure
 * is derived here; each is only what the caller sets.
 */
package com.torsabex.order.bean;

public class StoreDailySaleBean {

    public double saleCost;
    public double profitNum;
    public double notBianMinProfitNum;
    public double notBianMinNum;
    public double notBianMinMoney;
    public double bianMinCost;
    public double saleMoney;
    public double customerNum;
    public double notBianMinProfit;
    public double saleNum;
    public double singleCustomerPrice;
    public String createDate;
    public double bianMinMoney;
}
