package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the Tag Manager library's internal binder stub base (play-services-tagmanager, not
 * on the class path): checks the interface token of each incoming call and hands it to
 * dispatchTransaction; codes it does not handle go to Binder.
 */
public abstract class BaseBinderStub extends Binder implements IInterface {
	private final String descriptor;

	protected BaseBinderStub(final String descriptor) {
		this.descriptor = descriptor;
		attachInterface(this, descriptor);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
		if (code > LAST_CALL_TRANSACTION) {
			return super.onTransact(code, data, reply, flags);
		}
		data.enforceInterface(descriptor);
		return dispatchTransaction(code, data, reply);
	}

	protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException;
}
