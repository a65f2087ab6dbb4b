package unnamed;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector with an empty Builder; declares nothing beyond AndroidInjector itself.
 */
public interface CarSyncBinding extends AndroidInjector {
    abstract class Builder extends AndroidInjector.Builder {
    }
}
