/*
 * Event record holding a container id, source, timestamp, extras and preview flag that also acts
 * as a clock. Its wall time is frozen at the event timestamp, while elapsed time and nanoTime come
 * from the system. Measurement values are fetched from app metadata once and then cached.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;

import java.util.Date;
import java.util.Map;

public final class TrackingEvent implements Clock {
	final String containerId;
	final Date timestamp;
	final String source;
	final Bundle extras;
	boolean previewMode;
	private final AppMetadata proxy;
	private Map<String, Object> cache;

	public TrackingEvent(final String containerId, final Bundle data, final String source, final Date timestamp, final boolean previewMode, final AppMetadata configStore) {
		this.containerId = containerId;
		// A null bundle becomes an empty one, so extras is never null.
		this.extras = ((data == null) ? new Bundle() : data);
		this.timestamp = timestamp;
		this.source = source;
		this.previewMode = previewMode;
		this.proxy = configStore;
	}

	@Override
	public final long currentTimeMillis() {
		return this.timestamp.getTime();
	}

	@Override
	public final long elapsedRealtime() {
		return SystemClock.elapsedRealtime();
	}

	@Override
	public final long nanoTime() {
		return System.nanoTime();
	}

	public final Map<String, Object> getMeasurementValues() {
		// After a RemoteException the cache stays null, so this call returns null and the next
		// call tries again.
		if (this.cache == null) {
			try {
				this.cache = this.proxy.getValues();
			} catch (RemoteException e) {
				final String value = String.valueOf(e.getMessage());
				if (value.length() != 0) {
					"Error calling measurement proxy:".concat(value);
				} else {
					new String("Error calling measurement proxy:");
				}
				Logger.error();
			}
		}
		return this.cache;
	}
}
