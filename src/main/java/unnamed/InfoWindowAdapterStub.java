/*
 * Decodes incoming binder transactions for the info window adapter. It reads a marker binder,
 * turns it into a MarkerDelegate, calls getInfoWindow or getInfoContents, and writes the returned
 * source back into the reply as a binder.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class InfoWindowAdapterStub extends BinderStub implements InfoWindowAdapter
{
    public InfoWindowAdapterStub()
    {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    }

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply) throws RemoteException
    {
        // Code 1 maps to getInfoWindow and code 2 to getInfoContents; any other code returns false
        // and leaves the reply empty.
        switch (code)
        {
            case 1:
                final BitmapDescriptorSource infoWindow =
                        this.getInfoWindow(MarkerDelegateStub.asInterface(data.readStrongBinder()));
                // The no-exception marker goes ahead of the binder, because the caller reads the
                // reply in that order.
                reply.writeNoException();
                ParcelWriter.writeBinder(reply, infoWindow);
                break;
            case 2:
                final BitmapDescriptorSource infoContents =
                        this.getInfoContents(MarkerDelegateStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                ParcelWriter.writeBinder(reply, infoContents);
                break;
            default:
                return false;
        }

        return true;
    }
}
