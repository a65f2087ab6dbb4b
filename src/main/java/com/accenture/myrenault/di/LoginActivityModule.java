/*
 * Gives the welcome screen an app update manager, built from the activity, the remote config and
 * the wording map.
 */
package com.accenture.myrenault.di;

import com.accenture.myrenault.activities.MyrAppUpdateManager;
import com.accenture.myrenault.features.unloggedhome.LoginActivity;

import java.util.Map;

import dagger.Module;
import dagger.Provides;
import unnamed.AppUpdateModule;
import unnamed.LoggedInActivityScope;
import unnamed.RemoteConfig;

/**
 * The welcome screen's own bindings: its app update manager, made by AppUpdateModule (a Kotlin
 * module, which Dagger's processor doesn't read) on the activity itself.
 */
@Module
public class LoginActivityModule {

    /**
     * The binding is scoped to LoggedInActivityScope, so the manager is made once per scoped
     * component and then reused. A new AppUpdateModule is created only to call its provider
     * method.
     */
    @Provides
    @LoggedInActivityScope
    static MyrAppUpdateManager provideAppUpdateManager(LoginActivity loginActivity, RemoteConfig remoteConfig,
                                                       Map<String, String> wording) {
        return new AppUpdateModule().provideAppUpdateManager(loginActivity, remoteConfig, wording);
    }
}
