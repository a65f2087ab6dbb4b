/*
 * Builds an AnalyticsService from the given context, metadata and settings, adding a new
 * ServiceContextFactory and ContextHelper, a store from StoreProvider, the default ConfigProvider
 * and ClockFactory's clock.
 */
package unnamed;

import android.content.Context;

final class DefaultServiceFactory implements AnalyticsService.ServiceFactory {
    @Override
    public final AnalyticsService create(Context context, AppMetadata metadata, ConfigSource settings) {
        return new AnalyticsService(
                context,
                metadata,
                settings,
                new ServiceContextFactory(context),
                StoreProvider.instance.create(context),
                ConfigProvider.DEFAULT,
                ClockFactory.getInstance(),
                new AnalyticsService.ContextHelper(context));
    }
}
