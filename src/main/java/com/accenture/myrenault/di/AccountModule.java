/*
 * Dagger module for the account area. It binds the person back end, the local person storage and
 * the repository, adds the account view models to the ViewModel map under their classes, and
 * generates injectors for the account screens. Several bindings hand their Provider arguments
 * straight to factory classes and cast what get returns. Others build the object and then set its
 * fields or setters here. No binding is scoped, so each request builds a new instance.
 */
package com.accenture.myrenault.di;

import androidx.lifecycle.ViewModel;

import com.accenture.myrenault.features.changepassword.ChangePasswordActivity;
import com.accenture.myrenault.features.emailreactivation.EmailReactivationActivity;
import com.accenture.myrenault.features.profilesettings.LegalInfoActivity;
import android.content.Context;

import com.bradeza.configurator.central.model.configuration.Konfig;
import com.bradeza.configurator.central.model.configuration.wired.WiredApi;
import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import com.pelderio.personrepo.PersonsDatabase;
import com.pelderio.personrepo.network.RxWiredEndpointInterface;

import java.util.Map;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;
import unnamed.ApiKeyFactory;
import unnamed.BuildVariantUtils;
import unnamed.NetworkChecker;
import unnamed.PersonServiceFactory;
import unnamed.ProvidersModule;
import unnamed.WiredEndpointFactory;
import unnamed.CommunicationPreferenceDao;
import unnamed.CommunicationPreferenceDaoFactory;
import unnamed.GigyaJwtService;
import unnamed.LegalLinks;
import unnamed.PersonDao;
import unnamed.PersonDaoFactory;
import unnamed.PersonRepository;
import unnamed.PersonRepositoryFactory;
import unnamed.PersonService;
import unnamed.PreferencesManager;
import unnamed.RemoteConfig;
import unnamed.ResendCodeViewModel;
import unnamed.PasswordViewModel;
import unnamed.SettingsViewModelFactory;
import unnamed.ZeNotifSettingsFragment;
import unnamed.AppDatabases;
import unnamed.CancellationReasonsRepository;
import unnamed.DeleteAccountViewModel;
import unnamed.GigyaErrorConverter;
import unnamed.Kamereon2Api;
import unnamed.Kamereon2ErrorHandler;
import unnamed.ZeNotifSettingsViewModel;
import unnamed.CommunicationsViewModel;
import unnamed.CommunicationsFragment;
import unnamed.LanguageViewModel;
import unnamed.LanguageViewModel_Factory;
import unnamed.PaymentCardMapper2;
import unnamed.PaymentCardRepository;
import unnamed.ProfileInfosViewModel;
import unnamed.ProfileInfosViewModel_Factory;
import unnamed.UpdatePaymentCardsUseCase;
import unnamed.AddressViewModel;
import unnamed.MapsRepository;
import unnamed.PostcodeFragment;

/**
 * The account screens' bindings: the person store, the view models of the account screens and the
 * injectors of those screens. Each follows the tree's generated factory of the same binding.
 */
@Module
public abstract class AccountModule {

    /**
     * Each of these generates a subcomponent, so the named screen can ask for its injector at
     * runtime.
     */
    @ContributesAndroidInjector
    abstract EmailReactivationActivity emailReactivationActivity();

    @ContributesAndroidInjector
    abstract LegalInfoActivity legalInfoActivity();

    @ContributesAndroidInjector
    abstract ZeNotifSettingsFragment zeNotifSettingsFragment();

    @ContributesAndroidInjector
    abstract ChangePasswordActivity changePasswordActivity();

    @ContributesAndroidInjector
    abstract PostcodeFragment postcodeFragment();

    @ContributesAndroidInjector
    abstract CommunicationsFragment communicationsFragment();

    /**
     * One shared ProvidersModule instance backs every key, country, brand, language and locale
     * lambda below, so all of them read through the same object.
     */
    private static final ProvidersModule PROVIDERS = new ProvidersModule();

    /** The accounts back end (persons, purposes, password) as the configuration names it. */
    @Provides
    static WiredApiConnect provideWiredApi(Konfig konfig, PreferencesManager prefs, BuildVariantUtils buildUtils) {
        // This is the only WiredApiConnect binding, so the endpoint, the service and the key
        // lambda all get a WiredApi built from the same Konfig, preferences and build utilities.
        return new WiredApi(konfig, prefs, buildUtils);
    }

    /** WiredEndpointFactory. */
    @Provides
    static RxWiredEndpointInterface provideWiredEndpoint(Context context, NetworkChecker networkChecker, GigyaJwtService gigya, WiredApiConnect wiredApi) {
        return WiredEndpointFactory.provideWiredEndpoint(context, networkChecker, gigya, wiredApi);
    }

    /** PersonServiceFactory, with the key, country, brand, language and locale of ProvidersModule. */
    @Provides
    static PersonService providePersonService(Provider<RxWiredEndpointInterface> api, Provider<NetworkChecker> networkChecker,
                                              Provider<WiredApiConnect> wiredApi, Provider<PreferencesManager> prefs,
                                              Provider<BuildVariantUtils> buildUtils) {
        // Country and language are lambdas, so they are recomputed from buildUtils.get() on every
        // call instead of being fixed when this binding runs.
        Provider<String> country = () -> PROVIDERS.provideCountry(buildUtils.get());
        Provider<String> language = () -> PROVIDERS.provideLanguage(buildUtils.get());
        // The locale lambda calls country.get() and language.get() itself, so it is derived from
        // the same two lookups. The cast is checked at runtime: if the factory's get returns
        // another type, this throws ClassCastException.
        return (PersonService) new PersonServiceFactory(api, networkChecker,
                () -> ApiKeyFactory.provideApiKey(PROVIDERS, wiredApi.get()), country, PROVIDERS::provideBrand$app, language,
                () -> PROVIDERS.provideLocale$app(country.get(), language.get()), prefs, buildUtils).get();
    }

    /** PersonDaoFactory. */
    @Provides
    static PersonDao providePersonDao(PersonsDatabase database) {
        return PersonDaoFactory.providePersonDao(database);
    }

    /** CommunicationPreferenceDaoFactory. */
    @Provides
    static CommunicationPreferenceDao provideCommunicationPreferenceDao(PersonsDatabase database) {
        return CommunicationPreferenceDaoFactory.provideCommunicationPreferenceDao(database);
    }

    /** PersonRepositoryFactory. */
    @Provides
    static PersonRepository providePersonRepository(Provider<PersonService> service, Provider<PersonDao> personDao,
                                                    Provider<CommunicationPreferenceDao> preferenceDao,
                                                    Provider<PersonsDatabase> database, Provider<PreferencesManager> prefs) {
        // Passing Providers lets the factory decide when the service, each DAO and the database
        // are obtained, because a Provider resolves nothing until its get is called.
        return (PersonRepository) new PersonRepositoryFactory(service, personDao, preferenceDao, database, prefs).get();
    }

    @Provides
    static LegalLinks provideLegalLinks(RemoteConfig remoteConfig, BuildVariantUtils buildUtils) {
        // Configured through its setters before it is returned, so consumers receive it with both
        // dependencies set.
        LegalLinks links = new LegalLinks();
        links.setRemoteConfig(remoteConfig);
        links.setBuildUtils(buildUtils);
        return links;
    }

    @Provides
    @IntoMap
    @ViewModelKey(ResendCodeViewModel.class)
    static ViewModel provideResendCodeViewModel(GigyaJwtService gigya) {
        ResendCodeViewModel viewModel = new ResendCodeViewModel();
        viewModel.setGigyaAPIService(gigya);
        return viewModel;
    }

    /** LanguageViewModel_Factory: the locale patch, then the caches cleared. */
    @Provides
    @IntoMap
    @ViewModelKey(LanguageViewModel.class)
    static ViewModel provideLanguageViewModel(Provider<PersonService> service, Provider<AppDatabases> cacheCleaner,
                                              Provider<PersonRepository> repository) {
        // cacheCleaner is the AppDatabases binding from DatabaseModule.
        return (ViewModel) new LanguageViewModel_Factory(service, cacheCleaner, repository).get();
    }

    /** ProfileInfosViewModel_Factory: the person, its edition, the payment cards and the sign-out. */
    @Provides
    @IntoMap
    @ViewModelKey(ProfileInfosViewModel.class)
    static ViewModel provideProfileInfosViewModel(Provider<PersonRepository> repository, Provider<Map<String, String>> wording,
                                                  Provider<PaymentCardRepository> cards, Provider<AppDatabases> cacheCleaner,
                                                  Provider<PreferencesManager> prefs) {
        // The mapper and the use case are lambdas, so each time the factory asks, it gets a new
        // PaymentCardMapper2 over the current wording and a new UpdatePaymentCardsUseCase.
        return (ViewModel) new ProfileInfosViewModel_Factory(repository, () -> new PaymentCardMapper2(wording.get()),
                () -> new UpdatePaymentCardsUseCase(cards.get()), cacheCleaner, prefs).get();
    }

    @Provides
    @IntoMap
    @ViewModelKey(CommunicationsViewModel.class)
    static ViewModel provideCommunicationsViewModel(PersonRepository repository) {
        // Takes the repository directly, so it is resolved when this view model is built, unlike
        // the bindings that take Providers.
        return new CommunicationsViewModel(repository);
    }

    /** The account deletion: the password checked by a sign-in, then the account deleted and the app cleared. */
    @Provides
    @IntoMap
    @ViewModelKey(DeleteAccountViewModel.class)
    static ViewModel provideDeleteAccountViewModel(PreferencesManager prefs, GigyaJwtService gigya, CancellationReasonsRepository reasons,
                                                   PersonRepository repository, PersonService service, AppDatabases appCleaner) {
        // All seven fields are filled before return; the error converter is created fresh for each
        // view model instead of being injected.
        DeleteAccountViewModel viewModel = new DeleteAccountViewModel();
        viewModel.preferencesManager = prefs;
        viewModel.gigyaAPIService = gigya;
        viewModel.cancelApiService = reasons;
        viewModel.personRepository = repository;
        viewModel.wiredAPIService = service;
        viewModel.gigyaLoginErrorConverter = new GigyaErrorConverter<>();
        viewModel.appCleaner = appCleaner;
        return viewModel;
    }

    @Provides
    @IntoMap
    @ViewModelKey(ZeNotifSettingsViewModel.class)
    static ViewModel provideZeNotifSettingsViewModel(Kamereon2Api kamereon2Api) {
        // A new Kamereon2ErrorHandler is created for each view model, alongside the injected API.
        return new ZeNotifSettingsViewModel(kamereon2Api, new Kamereon2ErrorHandler());
    }

    /** SettingsViewModelFactory (it builds the PasswordViewModel). */
    @Provides
    @IntoMap
    @ViewModelKey(PasswordViewModel.class)
    static ViewModel providePasswordViewModel(Provider<PreferencesManager> prefs, Provider<PersonRepository> repository) {
        return (ViewModel) new SettingsViewModelFactory(prefs, repository).get();
    }

    /** The address form's search (PostcodeFragment): places and reverse lookups on the maps back end. */
    @Provides
    @IntoMap
    @ViewModelKey(AddressViewModel.class)
    static ViewModel provideAddressViewModel(MapsRepository repository) {
        // Configured through its setter before return, like the other setter-built view models
        // here.
        AddressViewModel viewModel = new AddressViewModel();
        viewModel.setMapsApiService(repository);
        return viewModel;
    }
}
