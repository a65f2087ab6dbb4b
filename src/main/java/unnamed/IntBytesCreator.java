/*
 * Rebuilds a Tile from a safe-parcel Parcel. It reads two ints (field ids 2 and 3) and a byte
 * array (id 4), skips unknown ids, and checks that reading stopped at the object's end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.Tile;

public final class IntBytesCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Tile[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // When a field is absent, the Tile gets 0 for either int and null for the byte array.
        int i = 0;
        int i2 = 0;
        byte[] bArr = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Masking keeps the id only, e.g. header 0x00080004 & 0xFFFF is 4, which selects the
            // byte array case.
            switch (0xFFFF & readInt) {
                case 2:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    i2 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    bArr = SafeParcelReader.createByteArray(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Tile(i, i2, bArr);
    }
}
