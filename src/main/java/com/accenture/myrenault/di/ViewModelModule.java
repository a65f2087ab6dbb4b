package com.accenture.myrenault.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.Multibinds;
import kotlin.Unit;
import unnamed.CguViewModel;
import unnamed.PersonRepository;
import unnamed.PreferencesManager;
import unnamed.ResourceErrorConverter2;
import unnamed.SafetyNetChecker;
import unnamed.SecurityViewModel;
import unnamed.TokenViewModel;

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

    /** The terms acceptance (its repository and error converter are injected fields). */
    @Provides
    @IntoMap
    @ViewModelKey(CguViewModel.class)
    static ViewModel provideCguViewModel(PersonRepository personRepository, ResourceErrorConverter2<Unit> errorConverter) {
        CguViewModel viewModel = new CguViewModel();
        viewModel.personRepository = personRepository;
        viewModel.genericErrorConverter = errorConverter;
        return viewModel;
    }

    /** The messaging token (MainActivity's firebaseViewModel). */
    @Provides
    @IntoMap
    @ViewModelKey(TokenViewModel.class)
    static ViewModel provideTokenViewModel(PreferencesManager prefs) {
        TokenViewModel viewModel = new TokenViewModel();
        viewModel.prefs = prefs;
        return viewModel;
    }

    @Provides
    @IntoMap
    @ViewModelKey(SecurityViewModel.class)
    static ViewModel provideSecurityViewModel(SafetyNetChecker checker) {
        return new SecurityViewModel(checker);
    }
}
