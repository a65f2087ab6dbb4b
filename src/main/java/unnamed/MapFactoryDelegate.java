/*
 * Remote interface for a maps factory. It declares an initialize call taking a wrapped source and
 * a target SDK level, and methods that return delegates for map fragments, map views, a camera
 * update factory, a zze and street view panoramas. Every method may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate;

public interface MapFactoryDelegate extends IInterface
{
    void initialize(IObjectWrapper source, int targetSdk) throws RemoteException;

    IMapFragmentDelegate newMapDelegate(IObjectWrapper source) throws RemoteException;

    /**
     * Unlike newMapDelegate, this also takes GoogleMapOptions and returns the local
     * MapViewDelegate type.
     */
    MapViewDelegate newMapViewDelegate(IObjectWrapper source, GoogleMapOptions mapOptions)
            throws RemoteException;

    /**
     * Its return type is a camera update factory delegate, not a map fragment delegate.
     */
    ICameraUpdateFactoryDelegate getMapFragmentDelegate() throws RemoteException;

    zze getBitmapDescriptorFactory() throws RemoteException;

    IStreetViewPanoramaViewDelegate newStreetViewPanoramaDelegate(IObjectWrapper source,
                                                              StreetViewPanoramaOptions options) throws RemoteException;
}
