package unnamed;

/**
 * Injection entry point with its factory type.
 */
public interface ChargeScheduleModule extends Injector {

	interface ChargeScheduleModuleFactory extends Injector.Factory {
	}
}
