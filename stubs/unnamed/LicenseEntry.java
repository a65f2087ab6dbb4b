package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the OSS-licences library's License (play-services-oss-licenses, not served): one
 * third-party licence, named by name; its text is length characters from offset in the licence
 * resource, or in the jar at path when path is not empty.
 */
public final class LicenseEntry implements Parcelable {
    public final String name;
    public final long offset;
    public final int length;
    public final String path;

    public LicenseEntry(String name, long offset, int length, String path) {
        this.name = name;
        this.offset = offset;
        this.length = length;
        this.path = path;
    }

    private LicenseEntry(Parcel in) {
        this(in.readString(), in.readLong(), in.readInt(), in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(offset);
        dest.writeInt(length);
        dest.writeString(path);
    }

    @Override
    public String toString() {
        return name;
    }

    public static final Parcelable.Creator<LicenseEntry> CREATOR = new Parcelable.Creator<LicenseEntry>() {
        @Override
        public LicenseEntry createFromParcel(Parcel in) {
            return new LicenseEntry(in);
        }

        @Override
        public LicenseEntry[] newArray(int size) {
            return new LicenseEntry[size];
        }
    };
}
