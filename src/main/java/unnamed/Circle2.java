/*
 * Wraps a zzw delegate as a map circle handle, forwarding removal, equality and hashing to it and
 * rethrowing each RemoteException as the unchecked RuntimeRemoteException so callers need no
 * checked-exception handling.
 */
package unnamed;

import dagger.internal.Preconditions;

import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzw;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class Circle2 {

    /** The delegate to which every call is forwarded. */
    public final zzw delegate;

    public Circle2(zzw delegate) {
        // A null delegate fails here with NullPointerException, so later calls can dereference
        // delegate without checking.
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public final void remove() {
        try {
            this.delegate.remove();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Circle2)) {
            return false;
        } else {
            try {
                // Equality is decided by the delegate's zzb with the other circle's delegate; null
                // and non-Circle2 arguments have already returned false above.
                return this.delegate.zzb(((Circle2)other).delegate);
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
