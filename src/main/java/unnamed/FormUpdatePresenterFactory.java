package unnamed;

public final class FormUpdatePresenterFactory implements ObjectFactory {
    private final ValueProvider<PaymentCardRepository> navigatorProvider;

    public FormUpdatePresenterFactory(ValueProvider<PaymentCardRepository> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final Object get() {
        // Despite its name, this factory yields a new GetAddCardUrlsUseCase on every call.
        return new GetAddCardUrlsUseCase(navigatorProvider.get());
    }
}
