package unnamed;

/**
 * Injection entry point with its factory type.
 */
public interface MaintenanceModule extends Injector {

	interface MaintenanceModuleFactory extends Injector.Factory {
	}
}
