package com.accenture.myrenault.di;

import dagger.Module;

/**
 * One injector per activity, fragment and service that calls its injector.
 */
@Module
public abstract class ActivityBindingModule {
}
