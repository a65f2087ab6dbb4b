/*
 * Stateless Dagger factory with one shared instance; each get call returns a new DealerMapper2.
 */
package unnamed;

import dagger.internal.Factory;

public final class GpkSingletonProvider implements Factory {
  private static final GpkSingletonProvider INSTANCE = new GpkSingletonProvider();

  public static GpkSingletonProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new DealerMapper2();
  }
}
