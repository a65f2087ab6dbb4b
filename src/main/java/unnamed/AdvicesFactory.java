/*
 * Dagger factory that creates a new BatteryStatusViewModel on each get call and fills five of its
 * fields from providers instead of constructor arguments. Every call queries each provider again,
 * so whether the wording map, repository and converters are shared between models depends on how
 * those providers are scoped.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Map;

public final class AdvicesFactory implements Factory {

    private final Provider<Map<String, String>> texts;
    private final Provider<ChargeViewModel> settings;
    private final Provider<RemoteServiceRepository> session;
    private final Provider<ResourceErrorConverter<BatteryStatusEntity>> videoLoader;
    private final Provider<ErrorHandlerAdapter> cache;

    public AdvicesFactory(Provider<Map<String, String>> provider, Provider<ChargeViewModel> provider2, Provider<RemoteServiceRepository> provider3, Provider<ResourceErrorConverter<BatteryStatusEntity>> provider4, Provider<ErrorHandlerAdapter> provider5) {
        this.texts = provider;
        this.settings = provider2;
        this.session = provider3;
        this.videoLoader = provider4;
        this.cache = provider5;
    }

    @Override
    public final Object get() {
        // The model starts empty and holds all five values only after the assignments below run,
        // just before it is returned.
        BatteryStatusViewModel realCarBatteryStatus = new BatteryStatusViewModel();
        realCarBatteryStatus.wording = this.texts.get();
        realCarBatteryStatus.instantChargeViewModelMixin = this.settings.get();
        realCarBatteryStatus.kamereonRepository = this.session.get();
        realCarBatteryStatus.batteryStatusErrorConverter = this.videoLoader.get();
        realCarBatteryStatus.kamereon2ErrorAdapter = this.cache.get();
        return realCarBatteryStatus;
    }
}
