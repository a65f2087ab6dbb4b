/*
 * Server-side binder stub that turns transaction 1 into onContainerLoaded, reading the boolean and
 * then the string in the order the proxy writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class ContainerLoadCallbackStub extends BaseBinderStub implements ContainerLoadCallback {
	public ContainerLoadCallbackStub() {
		super("com.google.android.gms.tagmanager.internal.ITagManagerLoadContainerCallback");
	}

	@Override
	protected final boolean dispatchTransaction(final int code, final Parcel source, final Parcel reply) throws RemoteException {
		switch (code) {
			case 1: {
				this.onContainerLoaded(ParcelHelper.readBoolean(source), source.readString());
				return true;
			}
			default: {
				// Any other code is reported as not handled.
				return false;
			}
		}
	}
}
