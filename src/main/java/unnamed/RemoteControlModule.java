/*
 * Declares a Dagger Android injector contract with an empty nested factory.
 */
package unnamed;

import dagger.android.AndroidInjector;
import dagger.internal.Factory;

public interface RemoteControlModule extends AndroidInjector {

	interface RemoteControlModuleFactory extends AndroidInjector.Factory {
	}
}
