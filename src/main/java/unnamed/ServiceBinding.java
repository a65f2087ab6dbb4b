package unnamed;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector with an empty Builder; adds no members of its own.
 */
public interface ServiceBinding extends AndroidInjector {
    abstract class Builder extends AndroidInjector.Builder {
    }
}
