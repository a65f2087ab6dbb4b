/*
 * Keeps one process-wide helper that wraps the system LocationManager and reads the last known
 * location from a given provider. A disabled provider or any thrown exception becomes null.
 * LocationState groups plain settings and timestamps for callers to fill in.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

final class LocationHelper {
	private static LocationHelper sInstance;
	final Context mContext;
	final LocationState state = new LocationState();
	private final LocationManager locationManager;

	static LocationHelper getInstance(Context context) {
		if (sInstance == null) {
			// Uses the application context so the singleton does not hold on to a caller's
			// Activity; after the first call, the context passed in is ignored.
			context = context.getApplicationContext();
			LocationManager locationManager = (LocationManager) context.getSystemService("location");
			sInstance = new LocationHelper(context, locationManager);
		}

		return sInstance;
	}

	private LocationHelper(Context context, LocationManager locationManager) {
		this.mContext = context;
		this.locationManager = locationManager;
	}

	final Location findLastLocation(String provider) {
		// Any exception, such as a SecurityException when location permission is missing, is
		// swallowed and null is returned. Callers therefore see null both for "no location" and
		// for a failure.
		try {
			LocationManager manager = this.locationManager;
			// A disabled provider returns null without asking for a location.
			if (manager.isProviderEnabled(provider)) {
				Location location = manager.getLastKnownLocation(provider);
				return location;
			}
		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * Mutable package-private fields with no logic; every value starts at false or 0.
	 */
	static final class LocationState {
		boolean enabled;
		long lastUpdateTime;
		long minDistance;
		long minTime;
		long maxAge;
		long timeout;
	}
}
