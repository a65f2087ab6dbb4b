package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Stand-in for the Maps SDK's remote map-view interface in the form MapViewDelegateProxy speaks it
 * (the served play-services-maps 17.0.0 has IMapViewDelegate with getMap/getMapAsync/ambient calls
 * instead of the camera-idle listener): the map view's lifecycle calls, its view and one listener.
 */
public interface MapViewDelegate extends IInterface {
    void onCreate(Bundle arguments) throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    IObjectWrapper getView() throws RemoteException;

    void setOnCameraIdleListener(OnCameraIdleListener listener) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
