package unnamed;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector for the activity; its builder adds nothing.
 */
public interface ActivitySubcomponent extends AndroidInjector {
  abstract class Builder extends AndroidInjector.Builder {}
}
