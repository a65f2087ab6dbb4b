package unnamed;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector for the card list fragment; its builder adds nothing.
 */
public interface CardListFragmentSubcomponent extends AndroidInjector {
  abstract class Builder extends AndroidInjector.Builder {}
}
