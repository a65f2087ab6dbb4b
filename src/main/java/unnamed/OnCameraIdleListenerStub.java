/*
 * Turns incoming binder transactions into onCameraIdle calls for a subclass to handle.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;

public abstract class OnCameraIdleListenerStub extends zzb implements OnCameraIdleListener
{
    public OnCameraIdleListenerStub()
    {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException
    {
        // Only code 1 is handled: it calls onCameraIdle and writes a no-exception reply; any other
        // code returns false and is reported unhandled.
        switch (code)
        {
            case 1:
                this.onCameraIdle();
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
