/*
 * Declares a Dagger Android injector contract with an empty nested factory.
 */
package unnamed;

import dagger.android.AndroidInjector;
import dagger.internal.Factory;

public interface PairingModule extends AndroidInjector {

	interface PairingModuleFactory extends AndroidInjector.Factory {
	}
}
