/*
 * Rebuilds a StreetViewSource from a safe-parcel Parcel whose only known field, id 2, is an int;
 * other ids are skipped, and the read must stop at the header's end offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StreetViewSource;

public final class ValueCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new StreetViewSource[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // If field 2 is absent, the source is built with 0.
        int value = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // E.g. header 0x00040002 & 0xFFFF gives 2, the int field; any other result goes to the
            // skip.
            switch (65535 & readInt) {
                case 2:
                    value = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StreetViewSource(value);
    }
}
