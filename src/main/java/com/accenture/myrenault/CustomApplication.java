/*
 * Application subclass that roots dependency injection in the Dagger graph and offers an on-demand
 * start of Instabug reporting.
 */
package com.accenture.myrenault;

import android.app.Application;

import com.accenture.myrenault.di.DaggerAppComponent;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

/**
 * The application: builds the app's Dagger graph, which the activities, fragments and services
 * reach through their injectors.
 */
public class CustomApplication extends DaggerApplication {

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The created component receives this instance, which AppModule binds as both Context and
        // Application.
        return DaggerAppComponent.factory().create(this);
    }

    /**
     * Starts the bug-reporting SDK; the splash calls it when the configuration enables it.
     */
    public static void initInstabug(Application application) {
        // Reads the SDK token from string resources; the SHAKE event makes shaking the device open
        // the report flow.
        new Instabug.Builder(application, application.getString(R.string.instabug_token))
                .setInvocationEvents(InstabugInvocationEvent.SHAKE)
                .build();
    }
}
