/*
 * Serializable exhibit record with id, title, content, and begin and end dates.
 */
package com.torsabex.order.bean;

import java.io.Serializable;
import java.util.Date;

public class ExhibitBeanOld implements Serializable {
    public String exid,extitle,excontent;
    public Date exBegindate,exEnddate;
}
