/*
 * Reads the platform API level from the SDK string in Build.VERSION, returning 0 and logging an
 * error when it is not an integer.
 */
package unnamed;

import android.os.Build;

final class BuildVersion {
	public static int version() {
		int int1;
		try {
			int1 = Integer.parseInt(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
			final String value = String.valueOf(Build.VERSION.SDK);
			if (value.length() != 0) {
				"Invalid version number: ".concat(value);
			} else {
				new String("Invalid version number: ");
			}
			Logger.error();
			int1 = 0;
		}
		return int1;
	}
}
