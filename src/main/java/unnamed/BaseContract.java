package unnamed;

import dagger.android.AndroidInjector;

/**
 * Contract built on {@link AndroidInjector}.
 */
public interface BaseContract extends AndroidInjector {
  /**
   * Listener side of the contract, built on {@link AndroidInjector.Factory}, the interface that
   * {@link AndroidInjector.Builder} implements.
   */
  interface BaseContractListener extends Factory {
    
  }
}
