/*
 * Runs the first load of a container. It requires the manager to be in state 1, builds an ordered
 * list of preferred runtimes, and asks the requester to load the container with this task as the
 * callback. On success it hands the result to a runtime init task on the manager's executor;
 * otherwise it queues a load-failure task there.
 */
package unnamed;

import dagger.internal.Preconditions;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

final class ContainerLoadTask implements LoadCallback, Runnable {
	private final ContainerManager manager;

	private ContainerLoadTask(final ContainerManager manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		Preconditions.checkState(this.manager.state == 1);
		final List<Integer> preferredRuntimes = new ArrayList<Integer>();
		this.manager.forbidden = false;
		// An excluded container tries only runtime 0 and leaves forbidden false.
		if (ClockFactory.getInstance().isContainerExcluded(this.manager.containerId)) {
			preferredRuntimes.add(Integer.valueOf(0));
		} else {
			// A recorded forbidden response moves runtime 1 ahead of runtime 0.
			this.manager.forbidden = (Math.max(0L, this.manager.preferences.getPreferences().getLong("FORBIDDEN_COUNT", 0L)) > 0L);
			// Math.max clamps a negative stored count to 0, so a count of -3 keeps the order 0, 1,
			// 2.
			if (!this.manager.forbidden) {
				preferredRuntimes.add(Integer.valueOf(0));
				preferredRuntimes.add(1);
			} else {
				preferredRuntimes.add(1);
				preferredRuntimes.add(Integer.valueOf(0));
			}
			// Outside the excluded case, runtime 2 is always tried last.
			preferredRuntimes.add(Integer.valueOf(2));
		}
		this.manager.requester.loadContainer(this.manager.containerId, this.manager.containerSource, this.manager.containerVersion, preferredRuntimes, this, this.manager.preferences);
	}

	@Override
	public final void onResult(final LoadResult result) {
		if (result.status == Status.RESULT_SUCCESS) {
			this.manager.executor.execute(new RuntimeInitTask(this.manager, result));
		} else {
			this.manager.executor.execute(new LoadFailedTask(this.manager, (byte) 0));
		}
	}

	ContainerLoadTask(ContainerManager manager, byte b) {
		this(manager);
	}
}
