/*
 * Dagger factory that builds a new PersonViewModel on each get(). The payment-card use case and
 * the card mapper go through its constructor. The person repository, the preferences and the error
 * converter are set on its fields afterwards, using whatever the providers return at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.pelderio.personrepo.models.GPerson;

public final class PersonViewModelFactory implements Factory {
    private final Provider<PersonRepository> personRepositoryProvider;
    private final Provider<ResourceErrorConverter2<GPerson>> errorConverterProvider;
    private final Provider<PreferencesManager> prefsProvider;
    private final Provider<PaymentCardMapper2> cardMapperProvider;
    private final Provider<RetrievePaymentCardsUseCase> retrieveCardsProvider;

    /**
     * The parameter order differs from the field order, so callers must pass the providers in
     * exactly this sequence.
     */
    public PersonViewModelFactory(Provider<RetrievePaymentCardsUseCase> retrieveCardsProvider, Provider<PaymentCardMapper2> cardMapperProvider, Provider<PersonRepository> personRepositoryProvider, Provider<PreferencesManager> prefsProvider, Provider<ResourceErrorConverter2<GPerson>> errorConverterProvider) {
        this.retrieveCardsProvider = retrieveCardsProvider;
        this.cardMapperProvider = cardMapperProvider;
        this.personRepositoryProvider = personRepositoryProvider;
        this.prefsProvider = prefsProvider;
        this.errorConverterProvider = errorConverterProvider;
    }

    public final Object get() {
        // The fields are set only after construction, so the view model's constructor cannot rely
        // on the repository, preferences or converter.
        PersonViewModel viewModel = new PersonViewModel(this.retrieveCardsProvider.get(), this.cardMapperProvider.get());
        viewModel.personRepository = this.personRepositoryProvider.get();
        viewModel.prefs = this.prefsProvider.get();
        viewModel.errorConverter = this.errorConverterProvider.get();
        return viewModel;
    }
}
