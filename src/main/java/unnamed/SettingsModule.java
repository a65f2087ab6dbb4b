package unnamed;

/**
 * Injection entry point with its factory type.
 */
public interface SettingsModule extends Injector {

	interface SettingsModuleFactory extends Injector.Factory {
	}
}
