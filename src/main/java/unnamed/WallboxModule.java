package unnamed;

/**
 * Injection entry point with its factory type.
 */
public interface WallboxModule extends Injector {

	interface WallboxModuleFactory extends Injector.Factory {
	}
}
