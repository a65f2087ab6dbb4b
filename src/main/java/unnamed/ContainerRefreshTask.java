/*
 * Refreshes a container whose manager is in state 2. Unless the container is excluded, it asks the
 * requester for runtime 0 only, with this task as the callback. A successful result reinitializes
 * the runtime through the manager's executor, and a failure schedules the next refresh alarm
 * instead.
 */
package unnamed;

import dagger.internal.Preconditions;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

final class ContainerRefreshTask implements LoadCallback, Runnable {
	private final ContainerManager manager;

	private ContainerRefreshTask(final ContainerManager manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		Preconditions.checkState(this.manager.state == 2);
		// Excluded containers are skipped without setting any alarm.
		if (ClockFactory.getInstance().isContainerExcluded(this.manager.containerId)) {
			return;
		}
		final String containerId = this.manager.containerId;
		new StringBuilder(String.valueOf(containerId).length() + 24).append("Refreshing container ").append(containerId).append("...");
		Logger.verbose();
		final List<Integer> preferredRuntimes = new ArrayList<Integer>();
		preferredRuntimes.add(Integer.valueOf(0));
		this.manager.requester.loadContainer(this.manager.containerId, this.manager.containerSource, this.manager.containerVersion, preferredRuntimes, this, this.manager.preferences);
	}

	@Override
	public final void onResult(final LoadResult result) {
		if (result.status == Status.RESULT_SUCCESS) {
			final String containerId = this.manager.containerId;
			new StringBuilder(String.valueOf(containerId).length() + 47).append("Refreshed container ").append(containerId).append(". Reinitializing runtime...");
			Logger.verbose();
			this.manager.executor.execute(new RuntimeInitTask(this.manager, result));
		} else {
			// The alarm delay adds a fixed hour (3600000 ms) to what randomDelay returns for
			// bounds of 600000 and 86400000 ms; a result of 600000 gives 4200000 ms.
			this.manager.setUpdateAlarm(this.manager.preferences.randomDelay(600000L, 86400000L) + 3600000L);
		}
	}

	ContainerRefreshTask(ContainerManager manager, byte b) {
		this(manager);
	}
}
