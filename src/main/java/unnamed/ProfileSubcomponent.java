package unnamed;

import dagger.android.AndroidInjector;

/**
 * Marker subcomponent; its builder adds nothing to AndroidInjector.Builder.
 */
public interface ProfileSubcomponent extends AndroidInjector {

    public abstract class ProfileSubcomponentBuilder extends AndroidInjector.Builder {}
}
