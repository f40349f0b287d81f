/*
 * Holds one title string in its public, mutable name field.
 */
package app.model;

/**
 * 标题实体类
 */
public class TitleBean {
    public String name;
    public TitleBean(String name) {
        this.name = name;
    }
}
