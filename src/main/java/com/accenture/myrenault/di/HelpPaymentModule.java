/*
 * Wires the help tab and the payment-card flow for Dagger: injectors for their screens, named
 * aliases of the wording map and the locale, dealer and payment-card back ends, and view models
 * put into the map keyed by their class. Dealer calls go through a helper that builds a
 * DealersRepository with its own endpoint. The dealer-info use case and the message service each
 * call that helper, so they never share a repository. Payment-card view models take an unscoped
 * PaymentCardRepository, which builds a fresh endpoint and session config on every request. Only
 * the snackbar manager is a singleton.
 */
package com.accenture.myrenault.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.bradeza.configurator.central.model.configuration.TargetApi;
import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import com.pelderio.carrepo.network.DynamicEndpointInterface;
import com.pelderio.carrepo.network.dealers.dealerships.DealersEndpointInterface;
import com.pelderio.help.ui.feature.writeToDealer.WriteToDealerActivity;
import com.pelderio.paymentcard.data.datasource.local.database.PaymentCardDatabase;
import com.pelderio.paymentcard.data.datasource.network.PaymentCardEndpointInterface;
import com.pelderio.paymentcard.data.datasource.network.mapper.helper.CardUrlsExtractor;
import com.pelderio.paymentcard.ui.features.management.PaymentCardManagementActivity;
import com.pelderio.paymentcard.ui.features.registration.NamePaymentCardFragment;
import com.pelderio.paymentcard.ui.features.registration.PaymentCardRegistrationActivity;
import com.pelderio.paymentcard.ui.features.registration.PaymentCardTutorialFragment;
import com.pelderio.paymentcard.ui.features.registration.PaymentCardWebViewFragment;
import com.pelderio.personrepo.models.GPerson;

import java.util.Map;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;
import unnamed.AddCardDialogFragment;
import unnamed.AdvicesFragment;
import unnamed.AddCardUrlChecker;
import unnamed.AddCardUrlsMapper;
import unnamed.AddPaymentCardUseCase;
import unnamed.AddUserPaymentCardViewModel;
import unnamed.BuildVariantUtils;
import unnamed.DeletePaymentCardUseCase;
import unnamed.GetAddCardUrlsUseCase;
import unnamed.PaymentCardBottomSheetFragment;
import unnamed.PaymentCardDeleteConfirmationDialogFragment;
import unnamed.PaymentCardManagementFragment;
import unnamed.PaymentCardManagementViewModel;
import unnamed.PaymentCardMapper;
import unnamed.PaymentCardMapper2;
import unnamed.PaymentCardRegistrationViewModel;
import unnamed.PaymentCardRemoteDataSource;
import unnamed.PaymentCardRepository;
import unnamed.RenamePaymentCardUseCase;
import unnamed.RetrievePaymentCardsUseCase;
import unnamed.SessionConfig;
import unnamed.SnackbarMessageManager;
import unnamed.UpdateCardLabelFragment;
import unnamed.UpdatePaymentCardsUseCase;
import unnamed.WebServiceBuilder;
import unnamed.CarRepository;
import unnamed.CarViewModel3;
import unnamed.ContactUsFragment;
import unnamed.ContactUsPresenterFactory;
import unnamed.ContentLengthFetcher;
import unnamed.ContentLengthFetcherFactory;
import unnamed.DayWordingMapper;
import unnamed.DealerFormMapper;
import unnamed.DealerFormMapper2;
import unnamed.DealerFormUiMapper;
import unnamed.DealerInfoViewModel;
import unnamed.DealerMapper;
import unnamed.DealerMapper2;
import unnamed.DealerMessageService;
import unnamed.DealerMessageServiceFactory;
import unnamed.DealerRepositoryFactory;
import unnamed.DealerRepositoryFactory2;
import unnamed.DealersRepository;
import unnamed.EGuideAdapter;
import unnamed.EGuideItemMapper;
import unnamed.EGuideViewModel;
import unnamed.FaqFragment;
import unnamed.FetchDealerInfoUseCase;
import unnamed.GigyaJwtService;
import unnamed.NetworkChecker;
import unnamed.PersonRepository;
import unnamed.PreferencesManager;
import unnamed.RemoteFileRepository;
import unnamed.ResourceErrorConverter2;
import unnamed.WebServiceFactory;
import unnamed.WriteToDealerFragment;
import unnamed.WriteToDealerViewModel;

/**
 * The help tab's and the payment cards' bindings: the injectors of their screens, their view
 * models and what those need. Each follows the tree's generated factory of the same binding.
 */
@Module
public abstract class HelpPaymentModule {

    /**
     * As with the other injector methods, each one generates a subcomponent. These screens are
     * injected only when they call the Dagger Android hook, and that call fails without a matching
     * entry here.
     */
    @ContributesAndroidInjector
    abstract ContactUsFragment contactUsFragment();

    @ContributesAndroidInjector
    abstract FaqFragment faqFragment();

    @ContributesAndroidInjector
    abstract AdvicesFragment advicesFragment();

    @ContributesAndroidInjector
    abstract WriteToDealerActivity writeToDealerActivity();

    @ContributesAndroidInjector
    abstract WriteToDealerFragment writeToDealerFragment();

    /**
     * The registration flow's activity and its tutorial, add-card dialog, web view and naming
     * fragments each need their own entry to be injectable.
     */
    @ContributesAndroidInjector
    abstract PaymentCardRegistrationActivity paymentCardRegistrationActivity();

    @ContributesAndroidInjector
    abstract PaymentCardTutorialFragment paymentCardTutorialFragment();

    @ContributesAndroidInjector
    abstract AddCardDialogFragment addCardDialogFragment();

    @ContributesAndroidInjector
    abstract PaymentCardWebViewFragment paymentCardWebViewFragment();

    @ContributesAndroidInjector
    abstract NamePaymentCardFragment namePaymentCardFragment();

    @ContributesAndroidInjector
    abstract PaymentCardManagementActivity paymentCardManagementActivity();

    @ContributesAndroidInjector
    abstract PaymentCardManagementFragment paymentCardManagementFragment();

    @ContributesAndroidInjector
    abstract PaymentCardBottomSheetFragment paymentCardBottomSheetFragment();

    @ContributesAndroidInjector
    abstract PaymentCardDeleteConfirmationDialogFragment paymentCardDeleteConfirmationDialogFragment();

    @ContributesAndroidInjector
    abstract UpdateCardLabelFragment updateCardLabelFragment();

    /** The contact-us and form texts are read from the one wording map. */
    @Provides
    @Named("contactus")
    static Map<String, String> provideContactUsWording(Map<String, String> wording) {
        // Returns the very map it receives, so the named and unnamed bindings are one object and
        // any change to it shows under every name. The same holds for the forms binding below.
        return wording;
    }

    @Provides
    @Named("forms")
    static Map<String, String> provideFormsWording(Map<String, String> wording) {
        return wording;
    }

    /** ProvidersModule.provideLocale: language, then country, e.g. "fr-FR". */
    @Provides
    @Named("local")
    static String provideLocale(BuildVariantUtils buildUtils) {
        return String.format("%s-%s", buildUtils.getBuildLanguage(), buildUtils.getBuildCountry());
    }

    @Provides
    static DayWordingMapper provideDayWordingMapper(Map<String, String> wording) {
        // Built anew on each request, over the unnamed wording map.
        return new DayWordingMapper(wording);
    }

    /**
     * DealersConfigFactory's repository over DealersModule's endpoint, with the country and
     * language as ProvidersModule gives them.
     */
    static DealersRepository dealersRepository(Context context, NetworkChecker networkChecker, GigyaJwtService jwtService,
                                               WiredApiConnect wiredApi, TargetApi targetApi, BuildVariantUtils buildUtils,
                                               PreferencesManager prefs) {
        // This method has no @Provides, so Dagger never calls it. Each provider below calls it and
        // gets its own repository with its own endpoint.
        DealersRepository repository = new DealersRepository();
        repository.setDealers(WebServiceFactory.makeMoshiWebService(context, networkChecker, DealersEndpointInterface.class,
                jwtService, null, wiredApi));
        repository.setDealerFormMapper(new DealerFormMapper(buildUtils));
        repository.setDealerNetworkMapper(new DealerMapper());
        repository.setWiredApi(targetApi);
        // Country and language are read from the build once, here, as plain values, so the
        // repository keeps them for its whole life. The form mapper gets the build utils object
        // itself.
        repository.setCountry(buildUtils.getBuildCountry());
        repository.setLang(buildUtils.getBuildLanguage());
        repository.setPrefs(prefs);
        return repository;
    }

    @Provides
    static FetchDealerInfoUseCase provideFetchDealerInfoUseCase(Context context, NetworkChecker networkChecker, GigyaJwtService jwtService,
                                                                WiredApiConnect wiredApi, TargetApi targetApi, BuildVariantUtils buildUtils,
                                                                PreferencesManager prefs, CarViewModel3 carListCache) {
        DealersRepository repository = dealersRepository(context, networkChecker, jwtService, wiredApi, targetApi, buildUtils, prefs);
        // The lambdas only return the captured repository and car list cache, so the factory's get
        // builds the use case over this call's own repository.
        return (FetchDealerInfoUseCase) new DealerRepositoryFactory2(() -> repository, () -> carListCache).get();
    }

    @Provides
    static DealerMessageService provideDealerMessageService(Context context, NetworkChecker networkChecker, GigyaJwtService jwtService,
                                                            WiredApiConnect wiredApi, TargetApi targetApi, BuildVariantUtils buildUtils,
                                                            PreferencesManager prefs) {
        DealersRepository repository = dealersRepository(context, networkChecker, jwtService, wiredApi, targetApi, buildUtils, prefs);
        // A second, separate DealersRepository is built here, so sending a message never uses the
        // repository object that fetches dealer info.
        return (DealerMessageService) new DealerMessageServiceFactory(() -> repository).get();
    }

    @Provides
    static DealerFormMapper2 provideDealerFormMapper2(Application application, BuildVariantUtils buildUtils) {
        // Unscoped, so each injection gets its own form mapper over the application and build
        // utils.
        return new DealerFormMapper2(application, buildUtils);
    }

    /** ContactUsPresenterFactory. */
    @Provides
    @IntoMap
    @ViewModelKey(DealerInfoViewModel.class)
    static ViewModel provideDealerInfoViewModel(FetchDealerInfoUseCase useCase) {
        // DealerMapper2::new is passed as a supplier, leaving the factory to make the mapper. The
        // use-case lambda returns the one instance injected here.
        return (ViewModel) new ContactUsPresenterFactory(() -> useCase, DealerMapper2::new).get();
    }

    @Provides
    @IntoMap
    @ViewModelKey(WriteToDealerViewModel.class)
    static ViewModel provideWriteToDealerViewModel(PersonRepository personRepository, DealerMessageService messageService,
                                                   PreferencesManager prefs, ResourceErrorConverter2<GPerson> errorConverter) {
        // The form UI mapper is new for each view model. The person repository, message service
        // and error converter come from the graph.
        return new WriteToDealerViewModel(personRepository, messageService, new DealerFormUiMapper(), prefs, errorConverter);
    }

    /** The notices of the cars in the garage, with the size of each file to download. */
    @Provides
    @IntoMap
    @ViewModelKey(EGuideViewModel.class)
    static ViewModel provideEGuideViewModel(Application application, Map<String, String> wording, CarRepository carRepository,
                                            Context context, NetworkChecker networkChecker, GigyaJwtService jwtService,
                                            WiredApiConnect wiredApi) {
        EGuideViewModel viewModel = new EGuideViewModel(application);
        viewModel.setWording(wording);
        // The dynamic endpoint is built inline rather than bound, so it is made again for every
        // view model.
        DynamicEndpointInterface endpoint = WebServiceFactory.makeWebService(context, networkChecker, DynamicEndpointInterface.class,
                jwtService, wiredApi);
        // Two factories nest here. The inner one builds a ContentLengthFetcher over the endpoint,
        // and the outer one turns that fetcher into the RemoteFileRepository.
        viewModel.setDynamicRepository((RemoteFileRepository) new DealerRepositoryFactory(
                () -> (ContentLengthFetcher) new ContentLengthFetcherFactory(() -> endpoint).get()).get());
        viewModel.setCarRepository(carRepository);
        EGuideItemMapper parser = new EGuideItemMapper();
        // The parser's application field is set before the parser is handed over, so the view
        // model never holds a parser without it.
        parser.application = application;
        viewModel.setEGuideParser(parser);
        return viewModel;
    }

    @Provides
    static EGuideAdapter provideEGuideAdapter() {
        // Each injection gets a new adapter, so screens don't share one.
        return new EGuideAdapter();
    }

    /** The banners queued by the payment-card screens, shown by whichever screen is on top. */
    @Provides
    @Singleton
    static SnackbarMessageManager provideSnackbarMessageManager() {
        // As a singleton, it is built on the first request and the same instance is returned to
        // every later injection in the component.
        return new SnackbarMessageManager();
    }

    @Provides
    static AddCardUrlChecker provideAddCardUrlChecker() {
        // Unscoped, so each injection gets a new checker.
        return new AddCardUrlChecker();
    }

    /**
     * PaymentCardModule's endpoint (through WebServiceBuilder) and PaymentCardRemoteDataSourceFactory's
     * data source, over the cards database, with the country and locale of the build.
     */
    @Provides
    static PaymentCardRepository providePaymentCardRepository(Context context, NetworkChecker networkChecker, GigyaJwtService jwtService,
                                                              WiredApiConnect wiredApi, TargetApi targetApi, BuildVariantUtils buildUtils,
                                                              PreferencesManager prefs, PaymentCardDatabase database) {
        // Every request for this repository builds a new endpoint and a new data source. Each view
        // model method below therefore gets a repository of its own.
        PaymentCardEndpointInterface endpoint = new WebServiceBuilder(context, networkChecker, jwtService, wiredApi)
                .build(PaymentCardEndpointInterface.class);
        PaymentCardRemoteDataSource remote = new PaymentCardRemoteDataSource(endpoint, new PaymentCardMapper(),
                new AddCardUrlsMapper(new CardUrlsExtractor()), new SessionConfig(prefs, targetApi, buildUtils.getBuildCountry(),
                String.format("%s_%s", buildUtils.getBuildLanguage(), buildUtils.getBuildCountry())));
        // Local storage is the DAO of the injected cards database, paired with the remote source.
        return new PaymentCardRepository(remote, database.paymentCardDao());
    }

    @Provides
    @IntoMap
    @ViewModelKey(PaymentCardRegistrationViewModel.class)
    static ViewModel providePaymentCardRegistrationViewModel(PaymentCardRepository repository) {
        PaymentCardRegistrationViewModel viewModel = new PaymentCardRegistrationViewModel();
        // The use case wraps the injected repository, and the error converter is new for each view
        // model.
        viewModel.setAddCardUrlsUseCase(new GetAddCardUrlsUseCase(repository));
        viewModel.setAddCardUrlsErrorConverter(new ResourceErrorConverter2<>());
        return viewModel;
    }

    @Provides
    @IntoMap
    @ViewModelKey(AddUserPaymentCardViewModel.class)
    static ViewModel provideAddUserPaymentCardViewModel(PaymentCardRepository repository) {
        // Each view model gets one add-card use case over its repository and a new converter.
        return new AddUserPaymentCardViewModel(new AddPaymentCardUseCase(repository), new ResourceErrorConverter2<>());
    }

    @Provides
    @IntoMap
    @ViewModelKey(PaymentCardManagementViewModel.class)
    static ViewModel providePaymentCardManagementViewModel(PaymentCardRepository repository, Map<String, String> wording) {
        // All four use cases share the one repository this call received, so deletes, renames,
        // refreshes and retrievals act on the same remote source and DAO. The card mapper reads
        // the wording map.
        return new PaymentCardManagementViewModel(new DeletePaymentCardUseCase(repository), new RenamePaymentCardUseCase(repository),
                new UpdatePaymentCardsUseCase(repository), new ResourceErrorConverter2<>(), new RetrievePaymentCardsUseCase(repository),
                new PaymentCardMapper2(wording));
    }
}
