/*
 * Holds the shared dependencies that container code runs on: the application context, a network
 * monitor, a worker executor, a scheduled executor, a config source and app metadata. The public
 * constructor builds the monitor and the executor from the context and takes the shared scheduled
 * executor from ConfigProvider. The private constructor null-checks every dependency.
 */
package unnamed;

import dagger.internal.Preconditions;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ContainerServices {
	final Context appContext;
	final NetworkMonitor networkMonitor;
	final ExecutorService executor;
	final ScheduledExecutorService scheduledExecutor;
	final ConfigSource pathProvider;
	final AppMetadata configStore;

	public ContainerServices(final Context context, final AppMetadata configStore, final ConfigSource configSource) {
		this(context, configStore, configSource, new NetworkMonitor(context), StoreProvider.instance.createExecutor(context), ConfigProvider.scheduledExecutor);
	}

	private ContainerServices(final Context context, final AppMetadata configStore, final ConfigSource configSource, final NetworkMonitor networkChecker, final ExecutorService executorService, final ScheduledExecutorService scheduledExecutorService) {
		// Storing the application context instead of the caller's context avoids holding a
		// shorter-lived one such as an Activity.
		this.appContext = Preconditions.checkNotNull(context).getApplicationContext();
		this.configStore = Preconditions.checkNotNull(configStore);
		this.pathProvider = Preconditions.checkNotNull(configSource);
		this.networkMonitor = Preconditions.checkNotNull(networkChecker);
		this.executor = Preconditions.checkNotNull(executorService);
		this.scheduledExecutor = Preconditions.checkNotNull(scheduledExecutorService);
	}
}
