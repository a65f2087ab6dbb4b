package unnamed;

public final class BrandFactory implements Factory {
    private final ProvidersModule module;

    public BrandFactory(ProvidersModule module) {
        this.module = module;
    }

    /**
     * Brand comes from the module and must not be null.
     */
    public static String provideBrand(ProvidersModule module) {
        return Preconditions5
                  .checkNotNull(module.provideBrand$configurator_prodNetherlandsRelease(),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return provideBrand(this.module);
    }

}
