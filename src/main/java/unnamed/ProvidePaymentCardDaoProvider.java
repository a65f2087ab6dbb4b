/*
 * Dagger factory that, on each get call, fetches the PaymentCardDatabase from its provider and
 * returns what the module's providerPaymentCardDao method builds from it.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.pelderio.paymentcard.data.datasource.local.database.PaymentCardDatabase;

public final class ProvidePaymentCardDaoProvider implements Factory {
  private final PaymentCardModule module;

  private final Provider<PaymentCardDatabase> databaseProvider;

  public ProvidePaymentCardDaoProvider(PaymentCardModule module,
      Provider<PaymentCardDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public final Object get() {
    // A null from the module fails here with the message, not later at the injection site.
    return Preconditions.checkNotNull(module.providerPaymentCardDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
