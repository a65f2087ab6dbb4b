package com.accenture.myrenault.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import unnamed.AirConditionerStatusMapper;
import unnamed.CountdownTimerController;
import unnamed.EngineStartManager;
import unnamed.EngineStartPreferencesDao;
import unnamed.EngineStartRepository;
import unnamed.EngineStartViewModel;
import unnamed.EngineStatusMapper;
import unnamed.PreferencesManager;
import unnamed.RunningTimeFormatter;
import dagger.multibindings.Multibinds;

/**
 * The view model factory and the map of view models it builds from (one @IntoMap entry per view
 * model, keyed with @ViewModelKey).
 */
@Module
public abstract class ViewModelModule {

    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(AppViewModelFactory factory);

    @Multibinds
    abstract Map<Class<? extends ViewModel>, ViewModel> viewModels();

    /** Remote engine start: the countdown and the flags are kept per car in the preferences. */
    @Provides
    @IntoMap
    @ViewModelKey(EngineStartViewModel.class)
    static ViewModel provideEngineStartViewModel(PreferencesManager prefs, Map<String, String> wording) {
        return new EngineStartViewModel(prefs, new RunningTimeFormatter(), new AirConditionerStatusMapper(wording),
                new EngineStatusMapper(wording),
                new EngineStartManager(new CountdownTimerController(), new EngineStartRepository(new EngineStartPreferencesDao(prefs))));
    }
}
