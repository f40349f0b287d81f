/*
 * Holds the image address of one picture in a return history.
 */
package com.torsabex.order.bean;

public class RebackPictureHistoryBean {

    public String imageurl;
}
