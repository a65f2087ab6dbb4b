package unnamed;

import javax.inject.Provider;

public final class RenamePresenterFactory implements ObjectFactory {
    private final Provider<PaymentCardRepository> navigatorProvider;

    public RenamePresenterFactory(Provider<PaymentCardRepository> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final Object get() {
        // Despite its name, this factory yields a new DeletePaymentCardUseCase on every call.
        return new DeletePaymentCardUseCase(navigatorProvider.get());
    }
}
