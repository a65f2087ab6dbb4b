package unnamed;

public final class RenamePresenterFactory implements ObjectFactory {
    private final ValueProvider<PaymentCardRepository> navigatorProvider;

    public RenamePresenterFactory(ValueProvider<PaymentCardRepository> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final Object get() {
        // Despite its name, this factory yields a new DeletePaymentCardUseCase on every call.
        return new DeletePaymentCardUseCase(navigatorProvider.get());
    }
}
