package unnamed;

import dagger.android.AndroidInjector;

/**
 * Marker subcomponent; its builder adds nothing to AndroidInjector.Builder.
 */
public interface HistorySubcomponent extends AndroidInjector {

    public abstract class HistorySubcomponentBuilder extends AndroidInjector.Builder {}
}
