/*
 * Client-side binder proxy that writes a load result into a parcel and sends it to the remote
 * callback as transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ContainerLoadCallbackProxy extends BaseBinderProxy implements ContainerLoadCallback {
	ContainerLoadCallbackProxy(final IBinder binder) {
		super(binder, "com.google.android.gms.tagmanager.internal.ITagManagerLoadContainerCallback");
	}

	@Override
	public final void onContainerLoaded(final boolean success, final String containerId) throws RemoteException {
		final Parcel parcel = this.obtainData();
		ParcelHelper.writeBoolean(parcel, success);
		parcel.writeString(containerId);
		try {
			// Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does not
			// wait.
			this.remote.transact(1, parcel, null, 1);
		} finally {
			parcel.recycle();
		}
	}
}
