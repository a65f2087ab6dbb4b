package unnamed;

/**
 * Injector for the form update fragment; its builder adds nothing.
 */
public interface FormUpdateFragmentSubcomponent extends Injector {
  interface Builder extends Injector.Builder {}
}
