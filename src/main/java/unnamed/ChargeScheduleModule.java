/*
 * Declares a Dagger Android injector contract with an empty nested factory interface.
 */
package unnamed;

import dagger.android.AndroidInjector;
import dagger.internal.Factory;

public interface ChargeScheduleModule extends AndroidInjector {

	interface ChargeScheduleModuleFactory extends AndroidInjector.Factory {
	}
}
