/*
 * Injection factory that resolves the remote data source and DAO providers on each get() call and
 * passes them, in that order, to a new PaymentCardRepository.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentCardRepositoryImplFactory implements Factory<PaymentCardRepository> {
  private final Provider<PaymentCardRemoteDataSource> remoteDataSource;

  private final Provider<PaymentCardDao> dao;

  public PaymentCardRepositoryImplFactory(Provider<PaymentCardRemoteDataSource> remoteDataSource,
      Provider<PaymentCardDao> dao) {
    this.remoteDataSource = remoteDataSource;
    this.dao = dao;
  }

  @Override
  public PaymentCardRepository get() {
    return new PaymentCardRepository(remoteDataSource.get(), dao.get());
  }
}
