/*
 * Wraps a non-null tile overlay delegate and forwards equality and hashing to it, turning
 * RemoteException into the unchecked RuntimeRemoteException.
 */
package unnamed;

import dagger.internal.Preconditions;

import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzac;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class TileOverlay
{
    public final zzac delegate;

    public TileOverlay(final zzac delegate)
    {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    @Override
    public final boolean equals(final Object rhs)
    {
        if (!(rhs instanceof TileOverlay))
        {
            return false;
        }

        try
        {
            return delegate.zza(((TileOverlay) rhs).delegate);
        }
        catch (final RemoteException exception)
        {
            throw new RuntimeRemoteException(exception);
        }
    }

    @Override
    public final int hashCode()
    {
        try
        {
            return delegate.zzj();
        }
        catch (final RemoteException exception)
        {
            throw new RuntimeRemoteException(exception);
        }
    }
}
