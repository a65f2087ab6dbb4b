package unnamed;

/**
 * Injection entry point with its factory type.
 */
public interface OnboardingModule extends Injector {

	interface OnboardingModuleFactory extends Injector.Factory {
	}
}
