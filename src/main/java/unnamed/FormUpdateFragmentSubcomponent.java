package unnamed;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector for the form update fragment; its builder adds nothing.
 */
public interface FormUpdateFragmentSubcomponent extends AndroidInjector {
  abstract class Builder extends AndroidInjector.Builder {}
}
