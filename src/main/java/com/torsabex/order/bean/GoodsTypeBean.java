/*
 * Goods category node with id, level, parent id, number and name, plus checked and red flags.
 */
package com.torsabex.order.bean;

public class GoodsTypeBean {
    public int classID,lvl,parentID;
    public String className,classNo;
    public boolean isChecked = false,red = false;
    public GoodsTypeBean(){
        
    }

    /**
     * classID and lvl stay 0, and red stays false.
     */
    public GoodsTypeBean(int parentID, String classNo, String className ) {
        this.parentID = parentID;
        this.classNo = classNo;
        this.className = className;
    }

    /**
     * Sets classID and red; parentID and lvl stay 0.
     */
    public GoodsTypeBean(int id, String no, String name, boolean isRed ) {
        this.classID = id;
        this.classNo = no;
        this.className = name;
        this.red = isRed;
    }
}
