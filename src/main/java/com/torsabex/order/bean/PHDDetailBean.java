/*
 * ObjectBox entity for one PHD goods line, stored through PHDDetailBean_ and PHDDetailBeanCursor.
 */
package com.torsabex.order.bean;

import io.objectbox.annotation.Entity;

import java.util.Date;

@Entity
public class PHDDetailBean {
    /**
     * An id of 0 marks a new object; put assigns the id and writes it back here.
     */
    public long id;
    public String goodsCode;
    public double qty;
    public double realQty = -1;
    public String goodsName;
    public int gdgid;
    public String stkNum;
    public int line;
    public String qpcstr;
    public String goodsCode2;
    /**
     * Each new object is stamped with the time it was created.
     */
    public Date createDate = new Date();
    public boolean isRepeat = false,isMain = false;
}
