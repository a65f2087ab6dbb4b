package unnamed;

/**
 * Injection entry point with its factory type.
 */
public interface HvacScheduleModule extends Injector {

	interface HvacScheduleModuleFactory extends Injector.Factory {
	}
}
