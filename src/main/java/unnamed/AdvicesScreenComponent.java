package unnamed;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector type with an empty builder marker.
 */
public interface AdvicesScreenComponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Builder {

    }
}
