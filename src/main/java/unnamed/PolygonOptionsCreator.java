/*
 * Rebuilds PolygonOptions from a safe-parcel blob. It first reads the object header to learn where
 * the blob ends, then walks field by field until that position. Each field's id picks the local
 * variable it fills, and fields may come in any order. Once the end is reached, the collected
 * values go to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the PolygonOptions fields 2 to 12 that PolygonOptions.writeToParcel writes; an absent field
 * keeps the default of a new PolygonOptions.
 */
public final class PolygonOptionsCreator implements Parcelable.Creator<PolygonOptions> {
    @Override
    public final PolygonOptions[] newArray(int size) {
        return new PolygonOptions[size];
    }

    @Override
    public final PolygonOptions createFromParcel(Parcel parcel) {
        // Returns the parcel position where this object's data ends; fields are read until the
        // position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        List<LatLng> points = null;
        // Holes are appended to this list rather than assigned, so it starts empty instead of
        // null.
        List holes = new ArrayList();
        float width = 10.0F;
        int strokeColor = 0xFF000000;
        int fillColor = 0;
        float zIndex = 0.0F;
        boolean visible = true;
        boolean geodesic = false;
        boolean clickable = false;
        int jointType = 0;
        List<PatternItem> spans = null;
        // A header for field 4, for example, sends the float to width, and a blob with only field
        // 4 keeps every other default.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits are the field id; the reader methods use the full header to find the
            // field's length.
            switch (0xFFFF & header) {
                case 2:
                    // If field 2 appears twice, the later list replaces the earlier one.
                    points = SafeParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    // Written with Parcel.writeList under its own header, so read back the same way.
                    SafeParcelReader.readList(parcel, header, holes, getClass().getClassLoader());
                    break;
                case 4:
                    width = SafeParcelReader.readFloat(parcel, header);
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
                    geodesic = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    clickable = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    jointType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    spans = SafeParcelReader.createTypedList(parcel, header, PatternItem.CREATOR);
                    break;
                default:
                    // Skipping by the header's length keeps the walk aligned when a writer adds
                    // fields this reader does not know.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than exactly at end, so a malformed length is
        // reported instead of silently misreading.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Absent points become an empty list, while absent spans stay null.
        return new PolygonOptions(points == null ? new ArrayList<LatLng>() : points, holes, width, strokeColor, fillColor,
                zIndex, visible, geodesic, clickable, jointType, spans);
    }
}
