package unnamed;

/**
 * Injection entry point with its factory type.
 */
public interface VehicleAlertModule extends Injector {

	interface VehicleAlertModuleFactory extends Injector.Factory {
	}
}
