package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

/**
 * Remote factory for map and Street View delegates; initialize is expected before the factory
 * methods are used.
 */
public interface MapFactoryDelegate extends IInterface
{
    /**
     * targetSdk is passed through to the remote side unchanged.
     */
    void initialize(BitmapDescriptorSource source, int targetSdk) throws RemoteException;

    MapDelegate2 newMapDelegate(BitmapDescriptorSource source) throws RemoteException;

    MapViewDelegate newMapViewDelegate(BitmapDescriptorSource source, GoogleMapOptions mapOptions)
            throws RemoteException;

    MapFragmentDelegate getMapFragmentDelegate() throws RemoteException;

    BitmapDescriptorFactoryDelegate getBitmapDescriptorFactory() throws RemoteException;

    StreetViewPanoramaDelegate2 newStreetViewPanoramaDelegate(BitmapDescriptorSource source,
                                                              StreetViewPanoramaOptions options) throws RemoteException;
}
