package unnamed;

import dagger.android.AndroidInjector;

/**
 * Marker subcomponent; its builder adds nothing to AndroidInjector.Builder.
 */
public interface SearchSubcomponent extends AndroidInjector {

    public abstract class SearchSubcomponentBuilder extends AndroidInjector.Builder {}
}
