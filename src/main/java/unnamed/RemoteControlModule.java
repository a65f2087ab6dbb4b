package unnamed;

/**
 * Injection entry point with its factory type.
 */
public interface RemoteControlModule extends Injector {

	interface RemoteControlModuleFactory extends Injector.Factory {
	}
}
