package unnamed;

import android.os.Parcel;

import java.util.ArrayList;

/**
 * Stand-in for the OSS-licences library's internal parcel helper (play-services-oss-licenses, not
 * served): reads a list written with Parcel.writeList, with the class loader that knows
 * LicenseEntry.
 */
public final class LicenseListReader {
    private LicenseListReader() {
    }

    public static ArrayList readArrayList(Parcel parcel) {
        return parcel.readArrayList(LicenseListReader.class.getClassLoader());
    }
}
