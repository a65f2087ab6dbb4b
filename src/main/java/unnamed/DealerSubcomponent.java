package unnamed;

import dagger.android.AndroidInjector;

/**
 * Marker subcomponent; its builder adds nothing to AndroidInjector.Builder.
 */
public interface DealerSubcomponent extends AndroidInjector {

    public abstract class DealerSubcomponentBuilder extends AndroidInjector.Builder {}
}
