/*
 * Dagger factory that supplies MyrAppUpdateManager, asking its three injected providers for inputs
 * on every request.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.accenture.myrenault.activities.MainActivity;
import com.accenture.myrenault.activities.MyrAppUpdateManager;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.util.Map;

/**
 * Builds a new MyrAppUpdateManager on every get(), with nothing cached. The same MainActivity goes
 * to the manager both directly and through AppUpdateManagerFactory.create.
 */
public final class MyrAppUpdateManagerFactory implements Factory {
    private final Provider<MainActivity> activityProvider;
    private final Provider<RemoteConfig> remoteConfigProvider;
    private final Provider<Map<String, String>> mapProvider;
    private final AppUpdateModule module;

    public MyrAppUpdateManagerFactory(AppUpdateModule module, Provider<MainActivity> activityProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<Map<String, String>> mapProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.mapProvider = mapProvider;
    }

    /**
     * Providers are resolved in a fixed order: activity, remote config, then the map. Each call
     * can pull fresh instances if those bindings are unscoped.
     */
    public final Object get() {
        MainActivity mainActivity = this.activityProvider.get();
        RemoteConfig remoteConfig = this.remoteConfigProvider.get();
        Map map = this.mapProvider.get();
        // AppUpdateManagerFactory.create uses the activity as its Context to build Play Core's
        // update manager. checkNotNull would throw with the given message on null, but a value
        // just built with new is never null, so the check always passes here.
        return (MyrAppUpdateManager) Preconditions.checkNotNull(new MyrAppUpdateManager(mainActivity, AppUpdateManagerFactory.create(mainActivity), remoteConfig, map), "Cannot return null from a non-@Nullable @Provides method");
    }
}
