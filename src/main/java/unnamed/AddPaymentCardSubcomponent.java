package unnamed;

/**
 * Injector for adding a payment card; its builder adds nothing.
 */
public interface AddPaymentCardSubcomponent extends Injector  {
  interface Builder extends Injector.Builder {}
}
