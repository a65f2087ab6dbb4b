package unnamed;

import dagger.android.AndroidInjector;

public interface RatingSubcomponent extends AndroidInjector {

    public interface RatingSubcomponentBuilder extends AndroidInjector.Builder {}
}
