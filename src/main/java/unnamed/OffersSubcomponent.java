package unnamed;

import dagger.android.AndroidInjector;

/**
 * Marker subcomponent; its builder adds nothing to AndroidInjector.Builder.
 */
public interface OffersSubcomponent extends AndroidInjector {

    public abstract class OffersSubcomponentBuilder extends AndroidInjector.Builder {}
}
