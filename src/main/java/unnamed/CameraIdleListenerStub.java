/*
 * Adapts a GoogleMap.OnCameraIdleListener to the OnCameraIdleListenerStub base, forwarding each
 * camera-idle callback straight to the wrapped listener.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;

public final class CameraIdleListenerStub extends OnCameraIdleListenerStub {
    private final GoogleMap.OnCameraIdleListener listener;

    public CameraIdleListenerStub(GoogleMap.OnCameraIdleListener onCameraIdleListener) {
        this.listener = onCameraIdleListener;
    }

    @Override
    public final void onCameraIdle() {
        this.listener.onCameraIdle();
    }
}
