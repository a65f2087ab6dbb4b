package unnamed;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector for the payment card fragment; its builder adds nothing.
 */
public interface PaymentCardFragmentSubcomponent extends AndroidInjector {
  abstract class Builder extends AndroidInjector.Builder {}
}
