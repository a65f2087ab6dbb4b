/*
 * Declares a Dagger Android injector contract with an empty nested factory.
 */
package unnamed;

import dagger.android.AndroidInjector;
import dagger.internal.Factory;

public interface WallboxModule extends AndroidInjector {

	interface WallboxModuleFactory extends AndroidInjector.Factory {
	}
}
