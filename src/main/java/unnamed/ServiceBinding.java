package unnamed;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector with an empty Builder; adds no members of its own.
 */
public interface ServiceBinding extends AndroidInjector {
    interface Builder extends AndroidInjector.Builder {
    }
}
