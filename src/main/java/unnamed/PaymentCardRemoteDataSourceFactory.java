/*
 * Injection factory that assembles a PaymentCardRemoteDataSource from four providers: the
 * endpoint, a response mapper, an AddCardUrlsMapper and a PaymentCardConfig. The providers are
 * stored at construction and each is resolved only inside get(), so every get() call builds a
 * fresh data source from whatever they return at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.pelderio.paymentcard.data.datasource.network.PaymentCardEndpointInterface;

public final class PaymentCardRemoteDataSourceFactory implements Factory<PaymentCardRemoteDataSource> {
  private final Provider<PaymentCardEndpointInterface> endpoint;

  private final Provider<PaymentCardMapper> responseMapper;

  private final Provider<AddCardUrlsMapper> cardMapper;

  private final Provider<PaymentCardConfig> localDataSource;

  public PaymentCardRemoteDataSourceFactory(Provider<PaymentCardEndpointInterface> endpoint,
      Provider<PaymentCardMapper> responseMapper, Provider<AddCardUrlsMapper> cardMapper,
      Provider<PaymentCardConfig> localDataSource) {
    this.endpoint = endpoint;
    this.responseMapper = responseMapper;
    this.cardMapper = cardMapper;
    this.localDataSource = localDataSource;
  }

  @Override
  public PaymentCardRemoteDataSource get() {
    return new PaymentCardRemoteDataSource(endpoint.get(), responseMapper.get(), cardMapper.get(), localDataSource.get());
  }
}
