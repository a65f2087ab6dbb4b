/*
 * Dagger Android injector interface, with a nested injector factory type.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface Tracker extends AndroidInjector {
    interface TrackerListener extends AndroidInjector.Factory {}
}
