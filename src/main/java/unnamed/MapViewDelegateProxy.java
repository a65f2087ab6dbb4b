package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client proxy for IMapViewDelegate; the transaction codes must match the remote interface
 * exactly.
 */
public final class MapViewDelegateProxy extends ProxyBase implements MapViewDelegate
{
    MapViewDelegateProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }

    @Override
    public final void onCreate(Bundle arguments) throws RemoteException
    {
        final Parcel data = this.obtainParcel();
        ParcelWriter.writeBundle(data, arguments);
        this.transact(2, data);
    }

    @Override
    public final void onResume() throws RemoteException
    {
        this.transact(3, this.obtainParcel());
    }

    @Override
    public final void onPause() throws RemoteException
    {
        this.transact(4, this.obtainParcel());
    }

    @Override
    public final void onDestroy() throws RemoteException
    {
        this.transact(5, this.obtainParcel());
    }

    @Override
    public final void onLowMemory() throws RemoteException
    {
        this.transact(6, this.obtainParcel());
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) throws RemoteException
    {
        final Parcel data = this.obtainParcel();
        ParcelWriter.writeBundle(data, outState);

        // Only this call and getView wait for a reply; the others send without reading any result.
        final Parcel reply = this.transactForResult(7, data);
        // A nonzero flag means a saved bundle follows; with zero, outState is left as it was.
        if (reply.readInt() != 0)
        {
            outState.readFromParcel(reply);
        }
        // The reply parcel is recycled once it is read, so it must not be used after this.
        reply.recycle();
    }

    @Override
    public final BitmapDescriptorSource getView() throws RemoteException
    {
        final Parcel reply = this.transactForResult(8, this.obtainParcel());
        final BitmapDescriptorSource view = BitmapDescriptorSource.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return view;
    }

    @Override
    public final void setOnCameraIdleListener(OnCameraIdleListenerWrapper listener) throws RemoteException
    {
        final Parcel data = this.obtainParcel();
        ParcelWriter.writeBinder(data, listener);
        this.transact(9, data);
    }

    /**
     * Codes 12 and 13 are not in order with the others; they are fixed by the remote interface.
     */
    @Override
    public final void onStart() throws RemoteException
    {
        this.transact(12, this.obtainParcel());
    }

    @Override
    public final void onStop() throws RemoteException
    {
        this.transact(13, this.obtainParcel());
    }
}
