package unnamed;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector for the payment card screen; its builder adds nothing.
 */
public interface PaymentCardSubcomponent extends AndroidInjector {
  abstract class Builder extends AndroidInjector.Builder {}
}
