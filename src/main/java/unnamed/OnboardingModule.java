/*
 * Declares a Dagger Android injector contract with an empty nested factory.
 */
package unnamed;

import dagger.android.AndroidInjector;
import dagger.internal.Factory;

public interface OnboardingModule extends AndroidInjector {

	interface OnboardingModuleFactory extends AndroidInjector.Factory {
	}
}
