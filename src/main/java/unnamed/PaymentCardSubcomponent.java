package unnamed;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector for the payment card screen; its builder adds nothing.
 */
public interface PaymentCardSubcomponent extends AndroidInjector {
  interface Builder extends AndroidInjector.Builder {}
}
