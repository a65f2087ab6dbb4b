/*
 * Constant ids shared by notifyPropertyChanged and the generated bindings. The numbers must stay
 * in step with the bindings that read them.
 */
package unnamed;

/**
 * Ids of the bindable properties (the data-binding compiler's BR class for this package): 0 stands
 * for all properties, the others are numbered in name order.
 */
public final class BR {
    /**
     * _all (0) asks every bound property to refresh, which is what notifyChange sends. Each named
     * id refreshes one property; for example, BR.loading is 12.
     */
    public static final int _all = 0;
    public static final int civility = 1;
    public static final int code = 2;
    public static final int eligibilityDescription = 3;
    public static final int endDate = 4;
    public static final int firstName = 5;
    public static final int id = 6;
    public static final int info = 7;
    public static final int isWebLoaded = 8;
    public static final int label = 9;
    public static final int lastName = 10;
    public static final int legalDescription = 11;
    public static final int loading = 12;
    public static final int login = 13;
    public static final int marketingDescription = 14;
    public static final int password = 15;
    public static final int paymentCardUiModel = 16;
    public static final int pictureDetail = 17;
    public static final int pictureGen = 18;
    public static final int showDescription = 19;
    public static final int startDate = 20;
    public static final int termsConditionAcceptance = 21;
    public static final int type = 22;

    /**
     * The constructor is private, so the class only holds constants and is never instantiated.
     */
    private BR() {
    }
}
