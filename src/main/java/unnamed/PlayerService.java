/*
 * Binder interface for asking a remote player service about readiness, state and enabled status.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface PlayerService extends IInterface 
{
	boolean isReady() throws RemoteException;

	Bundle getState() throws RemoteException;

	boolean isEnabled() throws RemoteException;
	
}
