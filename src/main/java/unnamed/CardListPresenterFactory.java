package unnamed;

public final class CardListPresenterFactory implements ObjectFactory {
    private final ValueProvider<PaymentCardRepository> navigatorProvider;

    public CardListPresenterFactory(ValueProvider<PaymentCardRepository> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final Object get() {
        // Despite its name, this factory yields a new AddPaymentCardUseCase on every call.
        return new AddPaymentCardUseCase(navigatorProvider.get());
    }
}
