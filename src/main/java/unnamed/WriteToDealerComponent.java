/*
 * Dagger Android injector type with a nested factory interface. It adds no members of its own.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface WriteToDealerComponent extends AndroidInjector {
    interface WriteToDealerComponentBuilder extends AndroidInjector.Factory {}
}
