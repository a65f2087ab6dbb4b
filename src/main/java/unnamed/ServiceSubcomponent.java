package unnamed;

import dagger.android.AndroidInjector;

/**
 * Marker subcomponent; its builder adds nothing to AndroidInjector.Builder.
 */
public interface ServiceSubcomponent extends AndroidInjector {

    public abstract class ServiceSubcomponentBuilder extends AndroidInjector.Builder {}
}
