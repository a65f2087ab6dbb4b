/*
 * Dagger factory that builds its value on each get call by passing a
 * RoomPaymentCardDatabaseBuilder from the injected provider to the module's
 * bindPaymentCardDatabaseFactory method.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BindPaymentCardDatabaseProvider implements Factory {
  private final PaymentCardModule module;

  private final Provider<RoomPaymentCardDatabaseBuilder> databaseConfigProvider;

  public BindPaymentCardDatabaseProvider(PaymentCardModule module,
      Provider<RoomPaymentCardDatabaseBuilder> databaseConfigProvider) {
    this.module = module;
    this.databaseConfigProvider = databaseConfigProvider;
  }

  @Override
  public final Object get() {
    // A null result from the module throws here with the given message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(module.bindPaymentCardDatabaseFactory(databaseConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
