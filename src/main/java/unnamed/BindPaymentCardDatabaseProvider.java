package unnamed;

public final class BindPaymentCardDatabaseProvider implements ObjectFactory {
  private final PaymentCardModule module;

  private final ValueProvider<RoomPaymentCardDatabaseBuilder> databaseConfigProvider;

  public BindPaymentCardDatabaseProvider(PaymentCardModule module,
      ValueProvider<RoomPaymentCardDatabaseBuilder> databaseConfigProvider) {
    this.module = module;
    this.databaseConfigProvider = databaseConfigProvider;
  }

  /**
   * Looks up the builder at each call, so each call asks the module for a new factory.
   */
  @Override
  public final Object get() {
    // Fails with this message when the module returns null.
    return NullChecks.checkNotNull(module.bindPaymentCardDatabaseFactory(databaseConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
