/*
 * Creates a ProfileInfosViewModel on each get call. The repository and card mapper go to the
 * constructor, and the cards use case, cache cleaner and preferences are then set as public
 * fields. Those assignments must happen before the instance is returned, because loadPaymentCards
 * and clearAllData read those fields.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for [ProfileInfosViewModel]
 */
public final class ProfileInfosViewModel_Factory implements Factory {
    private final Provider<PersonRepository> personRepoProvider;
    private final Provider<PaymentCardMapper2> cardMapperProvider;
    private final Provider<UpdatePaymentCardsUseCase> cardsUseCaseProvider;
    private final Provider<AppDatabases> cacheCleanerProvider;
    private final Provider<PreferencesManager> prefsProvider;


    public ProfileInfosViewModel_Factory(Provider<PersonRepository> personRepoProvider, Provider<PaymentCardMapper2> cardMapperProvider,
                                         Provider<UpdatePaymentCardsUseCase> cardsUseCaseProvider, Provider<AppDatabases> cacheCleanerProvider,
                                         Provider<PreferencesManager> prefsProvider) {
        this.personRepoProvider = personRepoProvider;
        this.cardMapperProvider = cardMapperProvider;
        this.cardsUseCaseProvider = cardsUseCaseProvider;
        this.cacheCleanerProvider = cacheCleanerProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final Object get() {
        // Only these two dependencies go through the constructor; the others have no constructor
        // parameter.
        ProfileInfosViewModel instance = new ProfileInfosViewModel(personRepoProvider.get(), cardMapperProvider.get());
        instance.cardsUseCase = cardsUseCaseProvider.get();
        instance.cacheCleaner = cacheCleanerProvider.get();
        instance.prefs = prefsProvider.get();
        return instance;
    }

}
