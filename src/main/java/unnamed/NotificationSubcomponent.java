package unnamed;

import dagger.android.AndroidInjector;

/**
 * Marker subcomponent; its builder adds nothing to AndroidInjector.Builder.
 */
public interface NotificationSubcomponent extends AndroidInjector {

    public abstract class NotificationSubcomponentBuilder extends AndroidInjector.Builder {}
}
