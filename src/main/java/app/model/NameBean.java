/*
 * Holder for a single public, mutable name string set at construction.
 */
package app.model;

/**
 * 只保存名字字段的实体类
 */
public class NameBean {

    public String name;

    public NameBean(String name) {
        this.name = name;
    }
}
