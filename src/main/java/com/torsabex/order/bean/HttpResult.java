/*
 * Generic response wrapper: an objs payload plus code and message strings.
 */
package com.torsabex.order.bean;

public class HttpResult<T> {
    public T objs;
    public String code,message;

}
