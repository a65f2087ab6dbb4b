package unnamed;

/**
 * Injection entry point with its factory type.
 */
public interface PairingModule extends Injector {

	interface PairingModuleFactory extends Injector.Factory {
	}
}
