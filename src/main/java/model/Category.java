/*
 * Named group of quotes; QuoteManager fills the list in place after construction.
 */
package model;

import java.util.ArrayList;

public final class Category {
    public final String name;
    public final ArrayList<Quote> quotes = new ArrayList<>();

    public Category(String name) {
        this.name = name;
    }
}
