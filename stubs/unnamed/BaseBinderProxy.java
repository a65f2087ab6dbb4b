package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Stand-in for the Tag Manager library's internal binder proxy base (play-services-tagmanager, not
 * on the class path): the remote binder and a data parcel that carries the interface token.
 */
public class BaseBinderProxy implements IInterface {
	protected final IBinder remote;
	private final String descriptor;

	protected BaseBinderProxy(final IBinder remote, final String descriptor) {
		this.remote = remote;
		this.descriptor = descriptor;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	protected final Parcel obtainData() {
		final Parcel data = Parcel.obtain();
		data.writeInterfaceToken(descriptor);
		return data;
	}
}
