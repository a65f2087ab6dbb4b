package unnamed;

import renault.glue.kamareon.KamareonDatabase;

/**
 * Injection factory that pulls the BatteryStatusDao from the KamareonDatabase on every get().
 */
public final class BatteryStatusDaoProvider implements hfp {
    private final hmt<KamareonDatabase> databaseProvider;

    public BatteryStatusDaoProvider(hmt<KamareonDatabase> provider) {
        this.databaseProvider = provider;
    }

    @Override
    public Object get() {
        // A null DAO fails here with this message instead of surfacing later at a call site.
        return (BatteryStatusDao) hfs.a(this.databaseProvider.get().batteryStatusDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
