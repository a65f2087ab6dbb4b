/*
 * Provides one lazily created event bus, built on the first getInstance call, whose public
 * configuration field holds an Android configuration that callers read and replace directly.
 */
package unnamed;

import android.content.res.Configuration;

import com.instabug.library.core.eventbus.EventBus;

/**
 * Event bus carrying Android {@link Configuration} values.
 */
public final class ConfigurationEventBus extends EventBus<ConfigurationEventBus> {
    private static ConfigurationEventBus instance;
    public Configuration configuration;

    public static ConfigurationEventBus getInstance() {
        if (instance == null) {
            instance = new ConfigurationEventBus();
        }
        return instance;
    }
}
