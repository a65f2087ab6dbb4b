package unnamed;

/**
 * Injector for the payment card screen; its builder adds nothing.
 */
public interface PaymentCardSubcomponent extends Injector {
  interface Builder extends Injector.Builder {}
}
