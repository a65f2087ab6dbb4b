package unnamed;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector with an empty Builder; adds no members to AndroidInjector.
 */
public interface DeepLinkBinding extends AndroidInjector {
    abstract class Builder extends AndroidInjector.Builder {
    }
}
