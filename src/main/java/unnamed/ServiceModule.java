package unnamed;

/**
 * Injection entry point with its factory type.
 */
public interface ServiceModule extends Injector {

	interface ServiceModuleFactory extends Injector.Factory {
	}
}
