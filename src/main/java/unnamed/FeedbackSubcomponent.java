package unnamed;

import dagger.android.AndroidInjector;

public interface FeedbackSubcomponent extends AndroidInjector {

    public interface FeedbackSubcomponentBuilder extends AndroidInjector.Builder {}
}
