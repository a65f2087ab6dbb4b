package unnamed;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector with an empty Builder; adds nothing beyond AndroidInjector itself.
 */
public interface OnboardingBinding extends AndroidInjector {
    abstract class Builder extends AndroidInjector.Builder {
    }
}
