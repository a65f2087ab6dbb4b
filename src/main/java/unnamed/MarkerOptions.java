/*
 * Collects a marker's settings (position, title, snippet, icon, anchors, flags, rotation, alpha
 * and z-index) through public fields and chainable setters, then writes them to a Parcel as
 * safe-parcel fields 2 to 15. The package-private constructor receives the values in the same
 * order as those field numbers and turns an icon binder back into a BitmapDescriptor. A written
 * and rebuilt instance therefore carries the same values, and a null icon stays null.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerOptions extends AbstractSafeParcelable {
    public BitmapDescriptor icon;
    public String title;
    public String snippet;
    public LatLng position;
    private float zIndex;
    /**
     * Defaults hold until anchor or infoWindowAnchor replace them: marker anchor (0.5, 1.0), info
     * window anchor (0.5, 0.0), alpha 1, rotation 0, visible and not draggable.
     */
    public float anchorU = 0.5F;
    public float anchorV = 1.0F;
    public boolean visible = true;
    public boolean draggable = false;
    public float rotation = 0.0F;
    public float infoWindowAnchorU = 0.5F;
    public float infoWindowAnchorV = 0.0F;
    public float alpha = 1.0F;
    public boolean flat;

    public MarkerOptions() {
    }

    MarkerOptions(LatLng position, String title, String snippet, IBinder binder, float anchorU, float anchorV, boolean flat, boolean visible, boolean draggable, float rotation, float infoWindowAnchorU, float infoWindowAnchorV, float alpha, float zIndex) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
        // A null binder means no icon was written, so icon stays null instead of wrapping a null
        // interface.
        if (binder == null) {
            this.icon = null;
        } else {
            this.icon = new BitmapDescriptor(BitmapDescriptorSource.Stub.asInterface(binder));
        }

        this.anchorU = anchorU;
        this.anchorV = anchorV;
        this.flat = flat;
        this.visible = visible;
        this.draggable = draggable;
        this.rotation = rotation;
        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
        this.alpha = alpha;
        this.zIndex = zIndex;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeParcelable(parcel, 2, this.position, flags);
        SafeParcelWriter.writeString(parcel, 3, this.title);
        SafeParcelWriter.writeString(parcel, 4, this.snippet);
        BitmapDescriptor icon = this.icon;
        // A null icon is written as a null binder, which the constructor above maps back to a null
        // icon; a set icon is sent as its remote object's binder.
        SafeParcelWriter.writeBinder(parcel, 5, icon == null ? null : icon.remoteObject.asBinder());
        SafeParcelWriter.writeFloat(parcel, 6, this.anchorU);
        SafeParcelWriter.writeFloat(parcel, 7, this.anchorV);
        SafeParcelWriter.writeBoolean(parcel, 8, this.flat);
        SafeParcelWriter.writeBoolean(parcel, 9, this.visible);
        SafeParcelWriter.writeBoolean(parcel, 10, this.draggable);
        SafeParcelWriter.writeFloat(parcel, 11, this.rotation);
        SafeParcelWriter.writeFloat(parcel, 12, this.infoWindowAnchorU);
        SafeParcelWriter.writeFloat(parcel, 13, this.infoWindowAnchorV);
        SafeParcelWriter.writeFloat(parcel, 14, this.alpha);
        SafeParcelWriter.writeFloat(parcel, 15, this.zIndex);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public final MarkerOptions position(LatLng latlng) {
        // This is the only setter that validates: a null LatLng throws IllegalArgumentException
        // and leaves the previous position untouched.
        if (latlng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        } else {
            this.position = latlng;
            return this;
        }
    }

    /**
     * Both values are stored unchecked and this is returned, so calls chain, e.g. new
     * MarkerOptions().position(p).anchor(0.5f, 0.5f) centres the anchor on both axes.
     */
    public final MarkerOptions anchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        return this;
    }

    public final MarkerOptions infoWindowAnchor(float infoWindowAnchorU, float infoWindowAnchorV) {
        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
        return this;
    }

    /**
     * Factory used by Android to rebuild instances from a Parcel; it must read fields 2 to 15 with
     * the numbers and types written above.
     */
    public static final Parcelable.Creator<MarkerOptions> CREATOR = new MarkerOptionsCreator();
}
