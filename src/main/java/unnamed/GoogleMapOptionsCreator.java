/*
 * Rebuilds a GoogleMapOptions from a safe-parcel encoded Parcel. createFromParcel reads the object
 * header to learn the offset where the object ends. It then loops over tagged fields, dispatching
 * on the field id in the low 16 bits of each header int. Finally it checks that reading stopped at
 * that end before calling the constructor. newArray supplies the typed array that the Parcelable
 * machinery needs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GoogleMapOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new GoogleMapOptions[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        CameraPosition cameraPosition = null;
        Float f = null;
        Float f2 = null;
        LatLngBounds latLngBounds = null;
        // Byte flags start at -1, so a field absent from the parcel reaches the constructor as -1
        // rather than 0; only the int from id 4 defaults to 0, and the objects default to null.
        byte c = -1;
        byte b = -1;
        int b2 = 0;
        byte b3 = -1;
        byte b4 = -1;
        byte b5 = -1;
        byte b6 = -1;
        byte b7 = -1;
        byte b8 = -1;
        byte b9 = -1;
        byte b10 = -1;
        byte b11 = -1;
        byte b12 = -1;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The id comes from masking the header, e.g. 0x00040002 & 0xFFFF gives 2; the whole
            // header is still passed to each reader call.
            switch (65535 & readInt) {
                case 2:
                    c = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 3:
                    b = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 4:
                    b2 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    cameraPosition = SafeParcelReader.createParcelable(parcel, readInt, CameraPosition.CREATOR);
                    break;
                case 6:
                    b3 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 7:
                    b4 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 8:
                    b5 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 9:
                    b6 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 10:
                    b7 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 11:
                    b8 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 12:
                    b9 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                // Id 13 has no case, so a field with that id falls to the default branch and is
                // skipped.
                case 14:
                    b10 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 15:
                    b11 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 16:
                    f = SafeParcelReader.readFloatObject(parcel, readInt);
                    break;
                case 17:
                    f2 = SafeParcelReader.readFloatObject(parcel, readInt);
                    break;
                case 18:
                    latLngBounds = SafeParcelReader.createParcelable(parcel, readInt, LatLngBounds.CREATOR);
                    break;
                case 19:
                    b12 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so a parcel carrying extra
                    // fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws when the read position is not exactly at end, so a bad field length fails here
        // instead of producing a half-read object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows field ids 2 through 19 with 13 left out: the floats from 16 and
        // 17 and the bounds from 18 come before the byte from 19.
        return new GoogleMapOptions(c, b, b2, cameraPosition, b3, b4, b5, b6, b7, b8, b9, b10, b11, f, f2, latLngBounds, b12);
    }
}
