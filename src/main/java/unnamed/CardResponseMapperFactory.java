/*
 * Stateless injection factory: create() returns one shared instance, while get() builds a new
 * PaymentCardNetworkMapper on every call.
 */
package unnamed;

import dagger.internal.Factory;

public final class CardResponseMapperFactory implements Factory<PaymentCardNetworkMapper> {
  private static final CardResponseMapperFactory INSTANCE = new CardResponseMapperFactory();

  @Override
  public PaymentCardNetworkMapper get() {
    return new PaymentCardNetworkMapper();
  }

  public static CardResponseMapperFactory create() {
    return INSTANCE;
  }
}
