/*
 * Declares a Dagger Android injector contract with an empty nested factory.
 */
package unnamed;

import dagger.android.AndroidInjector;
import dagger.internal.Factory;

public interface ChargingModule extends AndroidInjector {

	interface ChargingModuleFactory extends AndroidInjector.Factory {
	}
}
