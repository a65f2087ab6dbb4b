package unnamed;

/**
 * Injector for the activity; its builder adds nothing.
 */
public interface ActivitySubcomponent extends Injector {
  interface Builder extends Injector.Builder {}
}
