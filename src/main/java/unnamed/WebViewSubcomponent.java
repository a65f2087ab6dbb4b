package unnamed;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector for the web view screen; its builder adds nothing.
 */
public interface WebViewSubcomponent extends AndroidInjector {
  abstract class Builder extends AndroidInjector.Builder {}
}
