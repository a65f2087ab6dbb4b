/*
 * Rebuilds a StreetViewPanoramaOptions from a safe-parcel Parcel. The loop reads tagged fields
 * until the end offset given by the header, dispatching on the low 16 bits of each header. The
 * fields are a camera, a string, a LatLng, an optional Integer, five byte flags and an
 * IntParcelable, and unknown ids are skipped. ensureAtEnd then checks the position before the
 * constructor runs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public final class StreetViewPanoramaOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new StreetViewPanoramaOptions[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        StreetViewPanoramaCamera streetViewPanoramaCamera = null;
        String str = null;
        LatLng latLng = null;
        Integer num = null;
        IntParcelable intParcelable = null;
        // Byte flags default to 0 when absent, unlike the -1 defaults in GoogleMapOptionsCreator.
        byte c = 0;
        byte b = 0;
        byte b2 = 0;
        byte b3 = 0;
        byte b4 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 2:
                    streetViewPanoramaCamera = SafeParcelReader.createParcelable(parcel, readInt, StreetViewPanoramaCamera.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    latLng = SafeParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR);
                    break;
                case 5:
                    // optional Integer: a field size of 0 means null
                    int size = SafeParcelReader.readSize(parcel, readInt);
                    if (size != 0) {
                        SafeParcelReader.b(parcel, size, 4);
                        // A stored 90 arrives as Integer 90 through autoboxing, while a zero-size
                        // field leaves num null, so an absent value stays distinct from 0.
                        num = parcel.readInt();
                        break;
                    } else {
                        num = null;
                        break;
                    }
                case 6:
                    c = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 7:
                    b = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 8:
                    b2 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 9:
                    b3 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 10:
                    b4 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 11:
                    // The IntParcelable is decoded by its own CREATOR and stays null when id 11 is
                    // absent.
                    intParcelable = SafeParcelReader.createParcelable(parcel, readInt, IntParcelable.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws unless the reads ended exactly at end, catching field lengths that overran or
        // fell short.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order: camera (2), string (3), LatLng (4), Integer (5), flags 6 to 10, then the
        // IntParcelable (11).
        return new StreetViewPanoramaOptions(streetViewPanoramaCamera, str, latLng, num, c, b, b2, b3, b4, intParcelable);
    }
}
