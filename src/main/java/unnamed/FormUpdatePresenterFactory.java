/*
 * Dagger factory that creates a new GetAddCardUrlsUseCase on every get call, built from whatever
 * PaymentCardRepository navigatorProvider supplies at that moment.
 */
package unnamed;

import javax.inject.Provider;

public final class FormUpdatePresenterFactory implements dagger.internal.Factory<GetAddCardUrlsUseCase> {
    private final Provider<PaymentCardRepository> navigatorProvider;

    public FormUpdatePresenterFactory(Provider<PaymentCardRepository> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final GetAddCardUrlsUseCase get() {
        return new GetAddCardUrlsUseCase(navigatorProvider.get());
    }
}
