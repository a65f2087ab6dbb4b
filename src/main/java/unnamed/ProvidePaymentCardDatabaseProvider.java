/*
 * Dagger factory for the PaymentCardDatabase: get pulls a Context and a PaymentCardDatabaseFactory
 * from their providers and hands both to the module's providerPaymentCarDatabase method. The work
 * sits in a static method, so the same module call with its null check can also be made with
 * explicit arguments instead of providers.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.pelderio.paymentcard.data.datasource.local.database.PaymentCardDatabase;

public final class ProvidePaymentCardDatabaseProvider implements Factory {
  private final PaymentCardModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PaymentCardDatabaseFactory> databaseFactoryProvider;

  public ProvidePaymentCardDatabaseProvider(PaymentCardModule module,
      Provider<Context> contextProvider,
      Provider<PaymentCardDatabaseFactory> databaseFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseFactoryProvider = databaseFactoryProvider;
  }

  public static PaymentCardDatabase proxyProvidePaymentCardDatabase(PaymentCardModule instance,
      Context context, PaymentCardDatabaseFactory databaseFactory) {
    // Throws with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providerPaymentCarDatabase(context, databaseFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final Object get() {
    return proxyProvidePaymentCardDatabase(module, contextProvider.get(), databaseFactoryProvider.get());
  }
}
