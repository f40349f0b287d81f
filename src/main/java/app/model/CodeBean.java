/*
 * Value holder with a single public, mutable code string set at construction.
 */
package app.model;

/**
 * 仅含有code字段的Bean
 */
public class CodeBean {
    public String code;

    public CodeBean(String code) {
        this.code = code;
    }
}
