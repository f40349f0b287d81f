/*
 * Pairs a name with a double amount; both fields are public and mutable.
 */
package app.model;

/**
 * 名字与对应金额
 */
public class NamedAmount {
    public String name;
    public double amount;

    public NamedAmount(String name, double amount) {
        this.name = name;
        this.amount = amount;
    }
}
