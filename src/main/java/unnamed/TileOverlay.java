package unnamed;

import dagger.internal.Preconditions;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Handle to a remote tile overlay; equality is decided by the remote side.
 */
public final class TileOverlay
{
    public final TileOverlayDelegate delegate;

    public TileOverlay(final TileOverlayDelegate delegate)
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
            // The remote comparison can fail, and the failure is thrown as unchecked.
            return delegate.equalsRemote(((TileOverlay) rhs).delegate);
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
            // A remote hash keeps hashCode consistent with equals across wrapper instances.
            return delegate.remoteHashCode();
        }
        catch (final RemoteException exception)
        {
            throw new RuntimeRemoteException(exception);
        }
    }
}
