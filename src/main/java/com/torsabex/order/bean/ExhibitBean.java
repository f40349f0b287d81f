/*
 * Serializable exhibit project record with upload and enroll windows as strings, first and last
 * audit states with remarks, quota and enroll counts, and money amounts.
 */
package com.torsabex.order.bean;

import java.io.Serializable;

public class ExhibitBean implements Serializable {
    public String id,project_store_id,businesstype,upload_begin, upload_end, enroll_begin, enroll_end, project_title, project_content;
    public String store_code,store_gid;
    public String firstRemark,first_audit_date,lastRemark,last_audit_date;
    public String sl01,sl02,my01,my02;
    public int quota,enrollnum,isenroll,settleno,first_audit,last_audit;
    public double money,ratio;
}
