/*
 * Builds BitmapDescriptor objects by asking a statically installed BitmapDescriptorFactoryDelegate
 * for a source, either from a hue or from a Bitmap. The static factory field must be set before
 * either method is called, or getRemoteFactory fails with its not-initialized message. Any
 * RemoteException from the delegate is rethrown as the unchecked RuntimeRemoteException.
 */
package unnamed;

import dagger.internal.Preconditions;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class BitmapDescriptorFactory
{
    /**
     * Set from outside before use; while it is null, every factory call fails in getRemoteFactory.
     */
    public static BitmapDescriptorFactoryDelegate factory;

    private static BitmapDescriptorFactoryDelegate getRemoteFactory()
    {
        return Preconditions.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized");
    }

    public static BitmapDescriptor fromHue(final float hue)
    {
        try
        {
            return new BitmapDescriptor(getRemoteFactory().fromHue(hue));
        }
        catch (final RemoteException exception)
        {
            throw new RuntimeRemoteException(exception);
        }
    }

    public static BitmapDescriptor fromBitmap(final Bitmap bitmap)
    {
        try
        {
            return new BitmapDescriptor(getRemoteFactory().fromBitmap(bitmap));
        }
        catch (final RemoteException exception)
        {
            throw new RuntimeRemoteException(exception);
        }
    }
}
