package unnamed;

import com.pelderio.paymentcard.data.datasource.local.database.PaymentCardDatabase;

public final class ProvidePaymentCardDaoProvider implements ObjectFactory {
  private final PaymentCardModule module;

  private final ValueProvider<PaymentCardDatabase> databaseProvider;

  public ProvidePaymentCardDaoProvider(PaymentCardModule module,
      ValueProvider<PaymentCardDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Fetches the database at each call and asks the module for its DAO.
   */
  @Override
  public final Object get() {
    // Fails with this message when the module returns null.
    return NullChecks.checkNotNull(module.providerPaymentCardDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
