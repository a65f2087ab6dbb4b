/*
 * Remote callback interface with a single notification for when the camera becomes idle.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnCameraIdleListener extends IInterface
{
    void onCameraIdle() throws RemoteException;
}
