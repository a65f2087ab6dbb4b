/*
 * Wraps the injected WeatherApiClient in a new WeatherRepository on each get call, reading the
 * provider only when get runs.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SummaryFactory implements Factory {
    private final Provider<WeatherApiClient> summaryConfig;

    public SummaryFactory(Provider<WeatherApiClient> summaryConfig) {
        this.summaryConfig = summaryConfig;
    }

    @Override
    public final Object get() {
        return new WeatherRepository(summaryConfig.get());
    }
}
