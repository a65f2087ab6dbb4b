/*
 * Rebuilds a StrokeOptions from a SafeParcelable-format parcel. It reads the object header to
 * learn where the object ends, then reads field after field until that position. Each field is
 * tagged by an id in the low 16 bits of its header. Known ids overwrite the matching local, and
 * unknown ids are skipped, so a parcel carrying extra fields still reads. The constructor receives
 * the locals in the order it declares them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

/**
 * Reads the StrokeOptions fields 2 to 10 that StrokeOptions.writeToParcel writes; an absent field
 * keeps the default of a new StrokeOptions.
 */
public final class StrokeCreator implements Parcelable.Creator<StrokeOptions> {
    @Override
    public final StrokeOptions[] newArray(int size) {
        return new StrokeOptions[size];
    }

    @Override
    public final StrokeOptions createFromParcel(Parcel parcel) {
        // end is the parcel position just past this object, taken from the object header.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        LatLng center = null;
        double radius = 0.0;
        float strokeWidth = 10.0f;
        // Opaque black in ARGB.
        int strokeColor = 0xff000000;
        int fillColor = 0;
        float zIndex = 0.0f;
        boolean visible = true;
        boolean clickable = false;
        List<PatternItem> strokePattern = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The whole header is passed to the readers, which take the field's length from it.
            switch (0xFFFF & header) {
                case 2:
                    center = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    radius = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 4:
                    strokeWidth = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    strokeColor = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    fillColor = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    zIndex = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    visible = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    clickable = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    strokePattern = SafeParcelReader.createTypedList(parcel, header, PatternItem.CREATOR);
                    break;
                default:
                    // Skipping moves past the unknown field's payload, so the next readInt lands
                    // on a header and not on data.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere but end, for example when a field ran past the
        // object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StrokeOptions(center, radius, strokeWidth, strokeColor, fillColor, zIndex, visible, clickable, strokePattern);
    }
}
