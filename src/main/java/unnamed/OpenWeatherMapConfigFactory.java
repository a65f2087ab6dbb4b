/*
 * Builds a WeatherApiClient with its no-argument constructor and sets its endpoint, language and
 * API key fields from the providers on every get call.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.pelderio.carrepo.network.openweathermap.OpenWeatherMapEndpointInterface;

public final class OpenWeatherMapConfigFactory implements Factory {
    private final Provider<OpenWeatherMapEndpointInterface> openWeatherMapInterface;

    private final Provider<String> lang;

    /**
     * lang and apiKey are both Provider<String>, so only the constructor argument order keeps the
     * language and the key apart.
     */
    private final Provider<String> apiKey;

    public OpenWeatherMapConfigFactory(Provider<OpenWeatherMapEndpointInterface> openWeatherMapInterface, Provider<String> lang, Provider<String> apiKey) {
        this.openWeatherMapInterface = openWeatherMapInterface;
        this.lang = lang;
        this.apiKey = apiKey;
    }

    @Override
    public final Object get() {
        WeatherApiClient instance = new WeatherApiClient();
        instance.endpoint = openWeatherMapInterface.get();
        instance.lang = lang.get();
        instance.apiKey = apiKey.get();
        return instance;
    }
}
