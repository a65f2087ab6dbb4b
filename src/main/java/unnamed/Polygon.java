package unnamed;

import dagger.internal.Preconditions;

import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzz;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Wraps a PolylineDelegate; all calls go to the delegate and RemoteException becomes
 * RuntimeRemoteException.
 */
public final class Polygon {

    /** The delegate to which every call is forwarded. */
    public final zzz delegate;

    public Polygon(zzz delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public final void remove() {
        try {
            this.delegate.remove();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Delegate-based equality; hashCode also asks the delegate, so the two stay consistent, and
     * each can throw on remote failure.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Polygon)) {
            return false;
        } else {
            try {
                return this.delegate.zzb(((Polygon)other).delegate);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    @Override
    public final int hashCode() {
        try {
            return this.delegate.zzj();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
