/*
 * Dagger Android injector type with a nested factory interface for creating it. Neither declares
 * members of its own.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ContactUsComponent extends AndroidInjector {
    interface ContactUsComponentBuilder extends AndroidInjector.Factory {}
}
