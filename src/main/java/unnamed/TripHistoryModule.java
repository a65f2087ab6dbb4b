package unnamed;

/**
 * Injection entry point with its factory type.
 */
public interface TripHistoryModule extends Injector {

	interface TripHistoryModuleFactory extends Injector.Factory {
	}
}
