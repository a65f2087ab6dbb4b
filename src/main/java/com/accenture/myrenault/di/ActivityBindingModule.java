/*
 * Dagger module whose two methods each generate a subcomponent, so EngineStartControlPageActivity
 * and CguUpdateDialog can obtain their injectors; AppComponent installs it.
 */
package com.accenture.myrenault.di;

import com.accenture.myrenault.features.enginestart.view.EngineStartControlPageActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import unnamed.CguUpdateDialog;

/**
 * One injector per activity, fragment and service that calls its injector.
 */
@Module
public abstract class ActivityBindingModule {

    @ContributesAndroidInjector
    abstract EngineStartControlPageActivity contributeEngineStartControlPageActivity();

    @ContributesAndroidInjector
    abstract CguUpdateDialog contributeCguUpdateDialog();
}
