/*
 * Wraps a MarkerDelegate as a marker handle: each method forwards one call to the delegate and
 * turns RemoteException into the unchecked RuntimeRemoteException. The delegate holds all marker
 * state, and this class keeps nothing but the reference to it. Equality and hash codes come from
 * the delegate too, so two Marker objects are equal exactly when their delegates say so.
 */
package unnamed;

import dagger.internal.Preconditions;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class Marker {

    /** The delegate to which every call is forwarded. */
    public final MarkerDelegate delegate;

    public Marker(MarkerDelegate delegate) {
        // Null is rejected here with NullPointerException, so no method below needs to check
        // delegate.
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public final void remove() {
        try {
            this.delegate.remove();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final LatLng getPosition() {
        try {
            return this.delegate.getPosition();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setIcon(BitmapDescriptor icon) {
        try {
            // A null icon is forwarded as a null BitmapDescriptorSource instead of failing on
            // icon.remoteObject.
            if (icon == null) {
                this.delegate.setIcon((BitmapDescriptorSource)null);
            } else {
                // Only the icon's remote source reaches the delegate; the BitmapDescriptor wrapper
                // itself is not kept.
                BitmapDescriptorSource source = icon.remoteObject;
                this.delegate.setIcon(source);
            }

        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setTitle(String title) {
        try {
            this.delegate.setTitle(title);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final String getTitle() {
        try {
            return this.delegate.getTitle();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final String getSnippet() {
        try {
            return this.delegate.getSnippet();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void showInfoWindow() {
        try {
            this.delegate.showInfoWindow();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final Object getTag() {
        try {
            // The delegate returns the tag in wrapped form, and it is returned only after
            // BitmapDescriptorSourceFactory.unwrap converts it.
            return BitmapDescriptorSourceFactory.unwrap(this.delegate.getTagWrapper());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Marker)) {
            return false;
        } else {
            try {
                // The comparison runs in the delegate through equalsRemote with the other marker's
                // delegate, so a remote failure surfaces as RuntimeRemoteException rather than as
                // false.
                return this.delegate.equalsRemote(((Marker)other).delegate);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    @Override
    public final int hashCode() {
        try {
            // Taken from the delegate so that it pairs with equals, which also asks the delegate.
            return this.delegate.hashCodeRemote();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
