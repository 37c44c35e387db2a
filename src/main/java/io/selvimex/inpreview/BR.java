package io.selvimex.inpreview;

/**
 * What the data-binding compiler generates: one id per bindable name; the program's bindings only
 * use _all.
 */
public class BR {
    public static final int _all = 0;
}
