package unnamed;

import java.util.List;

/**
 * Storage for queued hits awaiting dispatch.
 */
interface DispatchStore {
	void insertHits(final List<Hit> p0);

	boolean hasPendingHits();
}
