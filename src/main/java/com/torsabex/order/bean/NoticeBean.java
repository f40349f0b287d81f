/*
 * Notice record with id, title, content, update time and an int read marker.
 */
package com.torsabex.order.bean;

public class NoticeBean {
    public String noticeID,
            title,
            content,
            updateTime;
    public int isRead;
}
