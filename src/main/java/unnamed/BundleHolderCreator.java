/*
 * Rebuilds a BundleHolder from a Parcel in the SafeParcel layout. It validates the object header
 * to find where the object ends, then reads field headers up to that position. It keeps field 2 as
 * a Bundle and skips every other field.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleHolderCreator implements Parcelable.Creator<BundleHolder> {
    public BundleHolderCreator() {
    }

    @Override
    public BundleHolder[] newArray(int size) {
        return new BundleHolder[size];
    }

    @Override
    public BundleHolder createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);

        Bundle bundle = null;

        while(parcel.dataPosition() < end) {
            int atom = parcel.readInt();

            // The low 16 bits of each header hold the field id. A repeated field 2 overwrites the
            // earlier Bundle.
            switch(65535 & atom) {
                case 2:
                    bundle = SafeParcelReader.createBundle(parcel, atom);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, atom);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);

        // If field 2 never appears, the holder gets a null Bundle.
        return new BundleHolder(bundle);
    }
}
