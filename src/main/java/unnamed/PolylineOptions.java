/*
 * Holds a polyline's points, width, color, z-index, flags, start and end caps, joint type and
 * pattern, and writes them as safe-parcel fields 2 to 12. Caps default to ButtCap and are never
 * null, because the fields are private and the package-private constructor replaces a default only
 * when given a non-null cap. The public constructor starts the points empty, and addPoints grows
 * them.
 */
package unnamed;

import com.google.android.gms.maps.model.PatternItem;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends AbstractSafeParcelable {
    private final List<LatLng> points;
    public float width = 10.0F;
    public int color = -16777216;
    public float zIndex = 0.0F;
    public boolean visible = true;
    public boolean geodesic = false;
    public boolean clickable = false;
    private CapBase startCap = new ButtCap();
    private CapBase endCap = new ButtCap();
    public int jointType = 0;
    public List<PatternItem> patterns = null;

    /**
     * Creates polyline options with no points, a line width of 10 and a black line color.
     */
    public PolylineOptions() {
        this.points = new ArrayList<>();
    }

    PolylineOptions(List points, float width, int color, float zIndex, boolean visible, boolean geodesic, boolean clickable, CapBase startCap, CapBase endCap, int jointType, List<PatternItem> patterns) {
        // The list is stored as passed, not copied, so addPoints on an instance built here appends
        // to the caller's list.
        this.points = points;
        this.width = width;
        this.color = color;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        // A null cap argument keeps the ButtCap default rather than storing null, so fields 9 and
        // 10 always receive a cap object when written.
        if (startCap != null) {
            this.startCap = startCap;
        }

        if (endCap != null) {
            this.endCap = endCap;
        }

        this.jointType = jointType;
        this.patterns = patterns;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // These field numbers are independent of PolygonOptions: width is field 3 here but field 4
        // there, because holes take field 3 in that class.
        SafeParcelWriter.writeTypedList(parcel, 2, this.points);
        SafeParcelWriter.writeFloat(parcel, 3, this.width);
        SafeParcelWriter.writeInt(parcel, 4, this.color);
        SafeParcelWriter.writeFloat(parcel, 5, this.zIndex);
        SafeParcelWriter.writeBoolean(parcel, 6, this.visible);
        SafeParcelWriter.writeBoolean(parcel, 7, this.geodesic);
        SafeParcelWriter.writeBoolean(parcel, 8, this.clickable);
        SafeParcelWriter.writeParcelable(parcel, 9, this.startCap, flags);
        SafeParcelWriter.writeParcelable(parcel, 10, this.endCap, flags);
        SafeParcelWriter.writeInt(parcel, 11, this.jointType);
        SafeParcelWriter.writeTypedList(parcel, 12, this.patterns);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Appends all of the given points to the end of the point list.
     */
    public final PolylineOptions addPoints(Iterable<LatLng> points) {
        for (LatLng point : points) {
            // No filtering of duplicates or nulls takes place, and a null iterable throws
            // NullPointerException at the loop.
            this.points.add(point);
        }

        return this;
    }

    /**
     * Factory used by Android to rebuild instances from a Parcel; it must read fields 2 to 12 with
     * the numbers and types written above.
     */
    public static final Parcelable.Creator<PolylineOptions> CREATOR = new PolylineOptionsCreator();
}
