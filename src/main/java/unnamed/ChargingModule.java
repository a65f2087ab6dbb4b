package unnamed;

/**
 * Injection entry point with its factory type.
 */
public interface ChargingModule extends Injector {

	interface ChargingModuleFactory extends Injector.Factory {
	}
}
