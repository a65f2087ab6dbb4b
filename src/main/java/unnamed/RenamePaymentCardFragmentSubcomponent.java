package unnamed;

/**
 * Injector for the rename card fragment; its builder adds nothing.
 */
public interface RenamePaymentCardFragmentSubcomponent extends Injector {
  interface Builder extends Injector.Builder {}
}
