/*
 * Serializable bank card record, with an isSelect flag for list selection.
 */
package com.torsabex.order.bean;

import java.io.Serializable;

public class BankListBean implements Serializable {
    public String cardno,createDate,id,phone;
    public Integer storegid,state;
    public boolean isSelect = false;
}
