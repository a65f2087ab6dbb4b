/*
 * Integer ids that setVariable and notifyPropertyChanged use to name binding variables.
 */
package unnamed;

public final class BindingVariables {
  public static final int ALL = 0;

  public static final int VIEW_MODEL = 50;

  public static final int ACTIVITY = 51;

  public static final int WORDING = 52;
}
