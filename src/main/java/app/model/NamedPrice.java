/*
 * Pairs a name with a double price; both fields are public and mutable.
 */
package app.model;

/**
 * 名字与对应的价格
 */
public class NamedPrice {
    public String name;
    public double price;

    public NamedPrice(String name, double price) {
        this.name = name;
        this.price = price;
    }
}
