package unnamed;

import android.os.Parcel;

/**
 * Stand-in for the Tag Manager library's internal parcel helper (play-services-tagmanager, not on
 * the class path): a boolean travels as the int 1 or 0.
 */
public final class ParcelHelper {
	private ParcelHelper() {
	}

	public static void writeBoolean(final Parcel parcel, final boolean value) {
		parcel.writeInt(value ? 1 : 0);
	}

	public static boolean readBoolean(final Parcel parcel) {
		return parcel.readInt() != 0;
	}
}
