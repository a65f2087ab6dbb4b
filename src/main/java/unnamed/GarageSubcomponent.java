package unnamed;

import dagger.android.AndroidInjector;

/**
 * Marker subcomponent; its builder adds nothing to AndroidInjector.Builder.
 */
public interface GarageSubcomponent extends AndroidInjector {

    public abstract class GarageSubcomponentBuilder extends AndroidInjector.Builder {}
}
