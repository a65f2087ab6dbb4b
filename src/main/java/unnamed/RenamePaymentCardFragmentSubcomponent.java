package unnamed;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector for the rename card fragment; its builder adds nothing.
 */
public interface RenamePaymentCardFragmentSubcomponent extends AndroidInjector {
  abstract class Builder extends AndroidInjector.Builder {}
}
