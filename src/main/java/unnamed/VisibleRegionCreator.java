/*
 * Rebuilds a VisibleRegion from a safe-parcel Parcel. It reads four LatLng fields (ids 2 to 5) and
 * a LatLngBounds (id 6), each decoded by its own CREATOR, skips unknown ids, and checks the end
 * before construction.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class VisibleRegionCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new VisibleRegion[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel stays null and reaches the constructor as null.
        LatLng latLng = null;
        LatLng latLng2 = null;
        LatLng latLng3 = null;
        LatLng latLng4 = null;
        LatLngBounds latLngBounds = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // E.g. header 0x00100005 & 0xFFFF gives 5, so that payload becomes the fourth LatLng.
            switch (65535 & readInt) {
                case 2:
                    latLng = SafeParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR);
                    break;
                case 3:
                    latLng2 = SafeParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR);
                    break;
                case 4:
                    latLng3 = SafeParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR);
                    break;
                case 5:
                    latLng4 = SafeParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR);
                    break;
                case 6:
                    latLngBounds = SafeParcelReader.createParcelable(parcel, readInt, LatLngBounds.CREATOR);
                    break;
                default:
                    // Skipping keeps the loop aligned with the next header when the parcel carries
                    // an id this reader does not know.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor order matches ids 2, 3, 4, 5 and then 6 for the bounds.
        return new VisibleRegion(latLng, latLng2, latLng3, latLng4, latLngBounds);
    }
}
