/*
 * Receives from Dagger the map of view model classes to providers that the @IntoMap bindings fill,
 * and answers ViewModelProvider's create calls from it.
 */
package com.accenture.myrenault.di;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The ViewModelProvider.Factory that screens inject: builds each view model from its provider in
 * the graph.
 */
public class AppViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> providers;

    @Inject
    public AppViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
        this.providers = providers;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Lookup is by exact class, so asking for a superclass such as SchedulePlannerViewModel2
        // finds nothing unless that class is itself a key.
        Provider<ViewModel> provider = providers.get(modelClass);
        if (provider == null) {
            throw new IllegalArgumentException("No view model bound for " + modelClass.getName());
        }
        // Each call builds a new instance; ViewModelProvider keeps it in the owner's store, so
        // later requests reuse it.
        return (T) provider.get();
    }
}
