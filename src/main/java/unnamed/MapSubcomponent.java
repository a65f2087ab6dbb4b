package unnamed;

import dagger.android.AndroidInjector;

/**
 * Marker subcomponent; its builder adds nothing to AndroidInjector.Builder.
 */
public interface MapSubcomponent extends AndroidInjector {

    public abstract class MapSubcomponentBuilder extends AndroidInjector.Builder {}
}
