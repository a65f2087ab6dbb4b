package unnamed;

/**
 * Injector for the web view screen; its builder adds nothing.
 */
public interface WebViewSubcomponent extends Injector {
  interface Builder extends Injector.Builder {}
}
