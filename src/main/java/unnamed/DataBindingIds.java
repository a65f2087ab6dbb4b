/*
 * Constants only: a binding names a property by passing one of these to setVariable or a change
 * report, and a change reported with 0 means every property changed.
 */
package unnamed;

/**
 * Ids of the bindable properties of the help module's bindings (the contact-us screens), the
 * data-binding compiler's BR class of that module: 0 stands for all properties, the others are
 * numbered in name order.
 */
public final class DataBindingIds {
    public static final int _all = 0;
    public static final int contactUs = 1;
    public static final int email = 2;
    public static final int icon = 3;
    public static final int konfig = 4;
    public static final int name = 5;
    public static final int person = 6;
    public static final int phone = 7;
    public static final int text = 8;
}
