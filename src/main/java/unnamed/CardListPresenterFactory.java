/*
 * Dagger factory that creates a new AddPaymentCardUseCase on every get call, built from whatever
 * PaymentCardRepository navigatorProvider supplies at that moment.
 */
package unnamed;

import javax.inject.Provider;

public final class CardListPresenterFactory implements dagger.internal.Factory<AddPaymentCardUseCase> {
    private final Provider<PaymentCardRepository> navigatorProvider;

    public CardListPresenterFactory(Provider<PaymentCardRepository> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final AddPaymentCardUseCase get() {
        return new AddPaymentCardUseCase(navigatorProvider.get());
    }
}
