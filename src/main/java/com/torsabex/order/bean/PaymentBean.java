/*
 * Serializable payment row with boxed amounts and a selection flag.
 */
package com.torsabex.order.bean;

import java.io.Serializable;

public class PaymentBean implements Serializable {
    public String storecode, fildate, wrh, jsdnum;
    public Double jstotal, endtotal, total;
    public boolean isSelected = false;
}
