/*
 * Declares a Dagger Android injector contract with an empty nested factory interface.
 */
package unnamed;

import dagger.android.AndroidInjector;
import dagger.internal.Factory;

public interface BatteryInhibitorFeature extends AndroidInjector {

  interface BatteryInhibitorFeatureFactory extends AndroidInjector.Factory {
  }
}
