/*
 * Wraps a non-null circle delegate and forwards equality, hashing and radius queries to it. Each
 * call converts a RemoteException into an unchecked RuntimeRemoteException, so callers never deal
 * with the checked exception.
 */
package unnamed;

import dagger.internal.Preconditions;

import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzh;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class Circle
{
    public final zzh delegate;

    public Circle(final zzh delegate)
    {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    /**
     * Any object that is not a Circle, including null, is unequal without a remote call; otherwise
     * the answer is the delegate's zzb given the other wrapper's delegate.
     */
    public final boolean equals(final Object rhs)
    {
        if (!(rhs instanceof Circle))
        {
            return false;
        }

        try
        {
            return this.delegate.zzb(((Circle) rhs).delegate);
        }
        catch (final RemoteException exception)
        {
            throw new RuntimeRemoteException(exception);
        }
    }

    /**
     * Taken from the delegate's zzj, so it costs a remote call each time.
     */
    public final int hashCode()
    {
        try
        {
            return this.delegate.zzj();
        }
        catch (final RemoteException exception)
        {
            throw new RuntimeRemoteException(exception);
        }
    }

    public final double getRadius()
    {
        try
        {
            return this.delegate.getRadius();
        }
        catch (final RemoteException exception)
        {
            throw new RuntimeRemoteException(exception);
        }
    }
}
