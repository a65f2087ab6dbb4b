/*
 * Dagger factory that returns the PaymentCardEndpointInterface that the module's
 * providePaymentCardEndpointInterface builds from the WebServiceBuilder fetched from
 * retrofitProvider on each get call.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.pelderio.paymentcard.data.datasource.network.PaymentCardEndpointInterface;

public final class ProvidePaymentCardEndpointProvider implements Factory {
  private final PaymentCardModule module;

  private final Provider<WebServiceBuilder> retrofitProvider;

  public ProvidePaymentCardEndpointProvider(PaymentCardModule module,
      Provider<WebServiceBuilder> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    // The null check runs before the cast, so a null module result fails with this message.
    return (PaymentCardEndpointInterface) Preconditions.checkNotNull(module.providePaymentCardEndpointInterface(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
