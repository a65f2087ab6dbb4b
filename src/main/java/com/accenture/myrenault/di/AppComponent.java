/*
 * Root Dagger component. It merges the listed modules into one graph and injects
 * CustomApplication. AndroidSupportInjectionModule collects the injectors that the
 * ContributesAndroidInjector methods contribute, so activities, fragments and services can look
 * theirs up.
 */
package com.accenture.myrenault.di;

import com.accenture.myrenault.CustomApplication;

import javax.inject.Singleton;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * The app's root component: the application-wide bindings and one injector per activity,
 * fragment and service.
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AppModule.class,
        ActivityBindingModule.class,
        ViewModelModule.class,
        StartModule.class,
        DatabaseModule.class,
        AccountModule.class,
        PairingModule.class,
        RemoteServicesModule.class,
        MaintenanceOffersModule.class,
        EvChargeModule.class,
        HelpPaymentModule.class,
        MapModule.class,
        GarageModule.class,
        StartChainModule.class,
        PairingFlowModule.class,
        GarageFlowModule.class,
})
public interface AppComponent extends AndroidInjector<CustomApplication> {

    // create takes the CustomApplication instance, which becomes the binding that AppModule turns
    // into Context and Application; CustomApplication calls it through
    // DaggerAppComponent.factory().
    @Component.Factory
    interface Factory extends AndroidInjector.Factory<CustomApplication> {
    }
}
