/*
 * Dagger factory that creates a new DeletePaymentCardUseCase on every get call, built from
 * whatever PaymentCardRepository navigatorProvider supplies at that moment.
 */
package unnamed;

import javax.inject.Provider;

public final class RenamePresenterFactory implements dagger.internal.Factory<DeletePaymentCardUseCase> {
    private final Provider<PaymentCardRepository> navigatorProvider;

    public RenamePresenterFactory(Provider<PaymentCardRepository> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final DeletePaymentCardUseCase get() {
        return new DeletePaymentCardUseCase(navigatorProvider.get());
    }
}
