package unnamed;

/**
 * Supplies a new JsonMapper2 on every get call.
 */
public final class SessionManagerFactory implements Factory {
    private final Provider<JsonConverter> dataProvider;

    public SessionManagerFactory(Provider<JsonConverter> provider) {
        this.dataProvider = provider;
    }

    @Override
    public final Object get() {
        return new JsonMapper2(dataProvider.get());
    }
}
