package unnamed;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector for the form update fragment; its builder adds nothing.
 */
public interface FormUpdateFragmentSubcomponent extends AndroidInjector {
  interface Builder extends AndroidInjector.Builder {}
}
