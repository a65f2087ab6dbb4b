package unnamed;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector type with an empty builder marker.
 */
public interface AdvicesScreenComponent extends AndroidInjector {

    abstract class Builder extends AndroidInjector.Builder {

    }
}
