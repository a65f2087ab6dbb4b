/*
 * Stateless Dagger factory with one shared instance; each get call returns a new
 * DealerFormUiMapper.
 */
package unnamed;

import dagger.internal.Factory;

public final class GpiSingletonProvider implements Factory {
  private static final GpiSingletonProvider INSTANCE = new GpiSingletonProvider();

  public static GpiSingletonProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new DealerFormUiMapper();
  }
}
