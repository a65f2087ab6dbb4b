/*
 * Dagger factory that, on every get, builds a new RemoteFileRepository around the
 * ContentLengthFetcher taken from its provider.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DealerRepositoryFactory implements Factory {
  private final Provider<ContentLengthFetcher> daoProvider;

  public DealerRepositoryFactory(Provider<ContentLengthFetcher> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public final Object get() {
    return new RemoteFileRepository(daoProvider.get());
  }
}
