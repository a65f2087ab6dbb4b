/*
 * Fixed integer ids, one per property, numbered from 1 in alphabetical order. Notifying with one
 * id refreshes only that property's bindings; _all refreshes every binding.
 */
package unnamed;

/**
 * Ids of the bindable properties that CarSettingsViewModel notifies (the data-binding BR ids);
 * 0 stands for all properties, as in androidx.databinding.
 */
public final class PropertyIds {
    public static final int _all = 0;
    public static final int annualMileage = 1;
    public static final int connected = 2;
    public static final int electric = 3;
    public static final int label = 4;
    public static final int mileage = 5;
    public static final int parkingNote = 6;
    public static final int plateNumber = 7;
    public static final int vin = 8;

    /**
     * Constants only; never instantiated.
     */
    private PropertyIds() {
    }
}
