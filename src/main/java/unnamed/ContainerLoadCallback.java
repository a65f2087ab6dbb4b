/*
 * Binder interface that reports whether a container load succeeded, with its id.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ContainerLoadCallback extends IInterface {
	void onContainerLoaded(final boolean p0, final String p1) throws RemoteException;
}
