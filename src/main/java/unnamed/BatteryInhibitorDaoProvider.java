package unnamed;

import renault.glue.kamareon.KamareonDatabase;

/**
 * Injection factory that pulls the BatteryInhibitorDao from the KamareonDatabase on every get().
 */
public final class BatteryInhibitorDaoProvider implements hfp {
    private final hmt<KamareonDatabase> databaseProvider;

    public BatteryInhibitorDaoProvider(hmt<KamareonDatabase> provider) {
        this.databaseProvider = provider;
    }

    @Override
    public Object get() {
        // A null DAO fails here with this message instead of surfacing later at a call site.
        return (BatteryInhibitorDao) hfs.a(this.databaseProvider.get().batteryInhibitorDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
