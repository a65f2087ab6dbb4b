/*
 * Declares a Dagger Android injector contract with an empty nested factory.
 */
package unnamed;

import dagger.android.AndroidInjector;
import dagger.internal.Factory;

public interface DashboardModule extends AndroidInjector {

	interface DashboardModuleFactory extends AndroidInjector.Factory {
	}
}
