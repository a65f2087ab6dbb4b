/*
 * Gives the main activity an app update manager, built by a factory from Providers of the
 * activity, the remote config and the wording map.
 */
package com.accenture.myrenault.di;

import com.accenture.myrenault.activities.MainActivity;
import com.accenture.myrenault.activities.MyrAppUpdateManager;

import java.util.Map;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;
import unnamed.AppUpdateModule;
import unnamed.MyrAppUpdateManagerFactory;
import unnamed.RemoteConfig;

/**
 * The main shell's own bindings: its app update manager, on the activity itself.
 */
@Module
public class MainActivityModule {

    /** MyrAppUpdateManagerFactory. */
    @Provides
    static MyrAppUpdateManager provideAppUpdateManager(Provider<MainActivity> activity, Provider<RemoteConfig> remoteConfig,
                                                       Provider<Map<String, String>> wording) {
        // Unlike the welcome screen's binding, this one is unscoped, so each injection builds a
        // new manager. The Providers are passed on unresolved, leaving the factory to resolve
        // them.
        return (MyrAppUpdateManager) new MyrAppUpdateManagerFactory(new AppUpdateModule(), activity, remoteConfig, wording).get();
    }
}
