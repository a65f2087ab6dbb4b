/*
 * Exposes the one CustomApplication instance given to the component factory as both Context and
 * Application, so any binding that asks for either receives that same object.
 */
package com.accenture.myrenault.di;

import android.app.Application;
import android.content.Context;

import com.accenture.myrenault.CustomApplication;

import dagger.Module;
import dagger.Provides;

/**
 * Application-wide bindings.
 */
@Module
public class AppModule {

    @Provides
    static Context provideContext(CustomApplication application) {
        return application;
    }

    @Provides
    static Application provideApplication(CustomApplication application) {
        return application;
    }
}
