/*
 * Client side of a map view delegate across a binder. Each method takes a fresh parcel from zza(),
 * writes any argument into it and sends it under a fixed transaction code. Most calls go through
 * zzb and read nothing back, while onSaveInstanceState and getView use the zza(code, data)
 * overload and read a reply parcel, then recycle it. The codes must match those the remote side
 * dispatches on.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;

public final class MapViewDelegateProxy extends zza implements MapViewDelegate
{
    MapViewDelegateProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }

    @Override
    public final void onCreate(Bundle arguments) throws RemoteException
    {
        final Parcel data = this.zza();
        // zzc.zza writes the bundle into the outgoing parcel before code 2 is sent.
        zzc.zza(data, arguments);
        this.zzb(2, data);
    }

    @Override
    public final void onResume() throws RemoteException
    {
        this.zzb(3, this.zza());
    }

    @Override
    public final void onPause() throws RemoteException
    {
        this.zzb(4, this.zza());
    }

    @Override
    public final void onDestroy() throws RemoteException
    {
        this.zzb(5, this.zza());
    }

    @Override
    public final void onLowMemory() throws RemoteException
    {
        this.zzb(6, this.zza());
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) throws RemoteException
    {
        final Parcel data = this.zza();
        zzc.zza(data, outState);

        // The reply starts with an int flag: nonzero means a Bundle follows and is read into the
        // caller's outState, while zero leaves outState untouched.
        final Parcel reply = this.zza(7, data);
        if (reply.readInt() != 0)
        {
            outState.readFromParcel(reply);
        }
        // Recycled after reading, so the reply parcel is not held past this call.
        reply.recycle();
    }

    @Override
    public final IObjectWrapper getView() throws RemoteException
    {
        final Parcel reply = this.zza(8, this.zza());
        // The reply carries only a binder, which is wrapped as an IObjectWrapper for the caller.
        final IObjectWrapper view = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return view;
    }

    @Override
    public final void setOnCameraIdleListener(OnCameraIdleListener listener) throws RemoteException
    {
        final Parcel data = this.zza();
        // The listener goes into the parcel through zzc.zza and is sent under code 9 with no reply
        // read.
        zzc.zza(data, listener);
        this.zzb(9, data);
    }

    @Override
    public final void onStart() throws RemoteException
    {
        this.zzb(12, this.zza());
    }

    @Override
    public final void onStop() throws RemoteException
    {
        this.zzb(13, this.zza());
    }
}
