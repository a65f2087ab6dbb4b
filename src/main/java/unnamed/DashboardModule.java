package unnamed;

/**
 * Injection entry point with its factory type.
 */
public interface DashboardModule extends Injector {

	interface DashboardModuleFactory extends Injector.Factory {
	}
}
