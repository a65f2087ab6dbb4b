/*
 * Holds a polygon's outline points, holes, stroke and fill colors, width, z-index and flags, and
 * writes them to a Parcel as safe-parcel fields 2 to 12. The no-argument constructor starts with
 * empty, mutable point and hole lists that addPoints extends. The package-private constructor
 * keeps the lists it is given, taking its arguments in field-number order.
 */
package unnamed;

import com.google.android.gms.maps.model.PatternItem;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class PolygonOptions extends AbstractSafeParcelable {
    private final List<LatLng> points;
    public final List<List<LatLng>> holes;
    public float width = 10.0F;
    /**
     * Colors are Android ARGB ints: -16777216 is 0xFF000000, opaque black, and a fill of 0 has
     * alpha 0, so it is transparent.
     */
    public int strokeColor = -16777216;
    public int fillColor = 0;
    public float zIndex = 0.0F;
    public boolean visible = true;
    public boolean geodesic = false;
    private int jointType = 0;
    private List<PatternItem> spans = null;
    public boolean clickable = false;

    public PolygonOptions() {
        this.points = new ArrayList<>();
        this.holes = new ArrayList<>();
    }

    PolygonOptions(List<LatLng> points, List holes, float width, int strokeColor, int fillColor, float zIndex, boolean visible, boolean geodesic, boolean clickable, int jointType, List<PatternItem> spans) {
        this.points = points;
        // The lists are stored as passed, not copied, so later addPoints calls change the caller's
        // list.
        this.holes = holes;
        this.width = width;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        this.jointType = jointType;
        this.spans = spans;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 2, this.points, false);
        List<List<LatLng>> holes = this.holes;
        // Holes are written only when non-null; with null, field 3 is left out of the parcel
        // entirely instead of being written as an empty list, while points always go through
        // writeTypedList.
        if (holes != null) {
            SafeParcelWriter.writeList(parcel, 3, holes, false);
        }

        SafeParcelWriter.writeFloat(parcel, 4, this.width);
        SafeParcelWriter.writeInt(parcel, 5, this.strokeColor);
        SafeParcelWriter.writeInt(parcel, 6, this.fillColor);
        SafeParcelWriter.writeFloat(parcel, 7, this.zIndex);
        SafeParcelWriter.writeBoolean(parcel, 8, this.visible);
        SafeParcelWriter.writeBoolean(parcel, 9, this.geodesic);
        SafeParcelWriter.writeBoolean(parcel, 10, this.clickable);
        SafeParcelWriter.writeInt(parcel, 11, this.jointType);
        SafeParcelWriter.writeTypedList(parcel, 12, this.spans, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public final PolygonOptions addPoints(Iterable<LatLng> points) {
        // Points are appended in iteration order with no filtering of duplicates or nulls; a null
        // iterable throws NullPointerException at the loop.
        for (LatLng point : points) {
            this.points.add(point);
        }

        return this;
    }

    /**
     * Factory used by Android to rebuild instances from a Parcel; it must read fields 2 to 12 with
     * the numbers and types written above.
     */
    public static final Parcelable.Creator<PolygonOptions> CREATOR = new PolygonOptionsCreator();
}
