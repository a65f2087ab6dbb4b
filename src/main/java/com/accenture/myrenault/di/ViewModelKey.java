/*
 * A Dagger map key: its value, a ViewModel subclass, becomes the key of each @IntoMap binding, so
 * each class may appear only once in the map.
 */
package com.accenture.myrenault.di;

import androidx.lifecycle.ViewModel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import dagger.MapKey;

/**
 * Keys a view model's provider by its class in the graph's view model map.
 */
@MapKey
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ViewModelKey {
    Class<? extends ViewModel> value();
}
