/*
 * Holds the settings for a ground overlay (image, position with width and height or bounds,
 * bearing, z-index, visibility, transparency, anchor and clickability) and writes them to an
 * Android Parcel as a safe-parcel object with numbered fields. The package-private constructor
 * takes the values in the same order as their field numbers, 2 through 13, and wraps the raw icon
 * binder back into a BitmapDescriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GroundOverlayOptions extends AbstractSafeParcelable {
    public BitmapDescriptor icon;
    public LatLng position;
    private float width;
    private float height;
    public LatLngBounds bounds;
    public float bearing;
    public float zIndex;
    /**
     * Defaults are visible, transparency 0 and anchor 0.5 on both axes; the parcel constructor
     * overwrites every one of them.
     */
    public boolean visible = true;
    private float transparency = 0.0F;
    private float anchorU = 0.5F;
    private float anchorV = 0.5F;
    private boolean clickable = false;

    GroundOverlayOptions(IBinder binder, LatLng position, float width, float height, LatLngBounds bounds, float zIndex, float bearing, boolean visible, float transparency, float anchorU, float anchorV, boolean clickable) {
        this.icon = new BitmapDescriptor(BitmapDescriptorSource.Stub.asInterface(binder));
        this.position = position;
        this.width = width;
        this.height = height;
        this.bounds = bounds;
        this.zIndex = zIndex;
        this.bearing = bearing;
        this.visible = visible;
        this.transparency = transparency;
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        this.clickable = clickable;
    }

    public GroundOverlayOptions() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header returned here must be handed to finishObjectHeader after the last field,
        // which closes the object opened by this call.
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // icon is dereferenced without a null check, so an instance made with the no-argument
        // constructor needs icon assigned before it is written, or this throws
        // NullPointerException.
        SafeParcelWriter.writeBinder(parcel, 2, this.icon.remoteObject.asBinder());
        SafeParcelWriter.writeParcelable(parcel, 3, this.position, flags);
        SafeParcelWriter.writeFloat(parcel, 4, this.width);
        SafeParcelWriter.writeFloat(parcel, 5, this.height);
        SafeParcelWriter.writeParcelable(parcel, 6, this.bounds, flags);
        SafeParcelWriter.writeFloat(parcel, 7, this.zIndex);
        SafeParcelWriter.writeFloat(parcel, 8, this.bearing);
        SafeParcelWriter.writeBoolean(parcel, 9, this.visible);
        SafeParcelWriter.writeFloat(parcel, 10, this.transparency);
        SafeParcelWriter.writeFloat(parcel, 11, this.anchorU);
        SafeParcelWriter.writeFloat(parcel, 12, this.anchorV);
        SafeParcelWriter.writeBoolean(parcel, 13, this.clickable);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Factory that Android's Parcelable mechanism uses to rebuild instances; it must read fields 2
     * to 13 with the same numbers and types written above.
     */
    public static final Parcelable.Creator<GroundOverlayOptions> CREATOR = new GroundOverlayOptionsCreator();
}
