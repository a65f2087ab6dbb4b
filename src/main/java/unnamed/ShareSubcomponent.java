package unnamed;

import dagger.android.AndroidInjector;

public interface ShareSubcomponent extends AndroidInjector {

    public interface ShareSubcomponentBuilder extends AndroidInjector.Builder {}
}
