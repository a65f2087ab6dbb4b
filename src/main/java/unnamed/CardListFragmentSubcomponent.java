package unnamed;

/**
 * Injector for the card list fragment; its builder adds nothing.
 */
public interface CardListFragmentSubcomponent extends Injector {
  interface Builder extends Injector.Builder {}
}
