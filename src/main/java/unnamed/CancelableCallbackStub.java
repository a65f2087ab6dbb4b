/*
 * Receives incoming binder transactions for a cancelable callback and routes them to onFinish or
 * onCancel, which the concrete subclass provides.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.maps.internal.zzc;

public abstract class CancelableCallbackStub extends zzb implements zzc
{
    public CancelableCallbackStub()
    {
        super("com.google.android.gms.maps.internal.ICancelableCallback");
    }

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException
    {
        // Code 1 calls onFinish and code 2 calls onCancel; any other code returns false, so the
        // transaction is reported unhandled and no reply is written.
        switch (code)
        {
            case 1:
                this.onFinish();
                break;
            case 2:
                this.onCancel();
                break;
            default:
                return false;
        }
        // Reached only for a handled code, marking the reply as carrying no exception.
        reply.writeNoException();
        return true;
    }
}
