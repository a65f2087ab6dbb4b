package unnamed;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector for adding a payment card; its builder adds nothing.
 */
public interface AddPaymentCardSubcomponent extends AndroidInjector  {
  abstract class Builder extends AndroidInjector.Builder {}
}
