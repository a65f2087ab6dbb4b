package unnamed;

import dagger.android.AndroidInjector;

/**
 * Marker subcomponent; its builder adds nothing to AndroidInjector.Builder.
 */
public interface SettingsSubcomponent extends AndroidInjector {

    public abstract class SettingsSubcomponentBuilder extends AndroidInjector.Builder {}
}
