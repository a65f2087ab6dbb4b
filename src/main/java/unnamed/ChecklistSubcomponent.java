package unnamed;

import dagger.android.AndroidInjector;

/**
 * Marker subcomponent; its builder adds nothing to AndroidInjector.Builder.
 */
public interface ChecklistSubcomponent extends AndroidInjector {

    public interface ChecklistSubcomponentBuilder extends AndroidInjector.Builder {}
}
