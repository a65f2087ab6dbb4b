/*
 * Remote interface through which a marker's info window and its contents are each requested as a
 * bitmap descriptor source.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface InfoWindowAdapter extends IInterface
{
    BitmapDescriptorSource getInfoWindow(MarkerDelegate marker) throws RemoteException;

    BitmapDescriptorSource getInfoContents(MarkerDelegate marker) throws RemoteException;
}
