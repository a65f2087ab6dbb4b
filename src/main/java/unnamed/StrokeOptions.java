/*
 * Parcelable set of shape options: center, radius, stroke width and color, fill color, z-index,
 * visibility, clickability and a stroke pattern. The no-argument constructor keeps the field
 * defaults below, while the package-private constructor sets every field at once. CREATOR, a
 * StrokeCreator, rebuilds instances from a parcel, and writeToParcel is its counterpart.
 */
package unnamed;

import com.google.android.gms.maps.model.PatternItem;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class StrokeOptions extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<StrokeOptions> CREATOR = new StrokeCreator();
    
    public LatLng center = null;
    public double radius = 0.0;
    private float strokeWidth = 10.0f;
    /**
     * Opaque black in ARGB; the fill color default of 0 is fully transparent.
     */
    public int strokeColor = 0xff000000;
    public int fillColor = 0;
    private float zIndex = 0.0f;
    private boolean visible = true;
    private boolean clickable = false;
    private List<PatternItem> strokePattern = null;

    StrokeOptions(final LatLng center, final double radius, final float strokeWidth, final int strokeColor,
                  final int fillColor, final float zIndex, final boolean visible, final boolean clickable, final List<PatternItem> strokePattern)
    {
        this.center = center;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.zIndex = zIndex;
        this.visible = visible;
        this.clickable = clickable;
        this.strokePattern = strokePattern;
    }

    public StrokeOptions()
    {
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags)
    {
        // The header opened here must be closed by finishObjectHeader after the last field, so
        // every field write has to stay between the two calls.
        final int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Fields use ids 2 through 10, which the reading side must match. With the last argument
        // false, a null center (the default) is left out of the parcel rather than written as an
        // empty field.
        SafeParcelWriter.writeParcelable(parcel, 2, this.center, flags, false);
        SafeParcelWriter.writeDouble(parcel, 3, this.radius);
        SafeParcelWriter.writeFloat(parcel, 4, this.strokeWidth);
        SafeParcelWriter.writeInt(parcel, 5, this.strokeColor);
        SafeParcelWriter.writeInt(parcel, 6, this.fillColor);
        SafeParcelWriter.writeFloat(parcel, 7, this.zIndex);
        SafeParcelWriter.writeBoolean(parcel, 8, this.visible);
        SafeParcelWriter.writeBoolean(parcel, 9, this.clickable);
        // Unlike center, a null pattern is still marked in the parcel, because the last argument
        // is true.
        SafeParcelWriter.writeTypedList(parcel, 10, this.strokePattern, true);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
