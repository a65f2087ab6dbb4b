package unnamed;

/**
 * Injector for the payment card fragment; its builder adds nothing.
 */
public interface PaymentCardFragmentSubcomponent extends Injector {
  interface Builder extends Injector.Builder {}
}
