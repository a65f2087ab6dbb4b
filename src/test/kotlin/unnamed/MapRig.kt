package unnamed

import com.google.android.gms.internal.maps.zze
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzn
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Proxy

/**
 * The GoogleMap that the Maps SDK hands a screen's onMapReady once its map is drawn, which it never
 * does under Robolectric (no renderer): the test hands [map] in itself. Its renderer side takes
 * every call and draws nothing, but shows [visible] as the camera's region, keeps the polygons drawn
 * on it, and lets the test settle the camera ([cameraIdle]) as the renderer does after a move.
 */
class MapRig(private val visible: LatLngBounds = LatLngBounds(LatLng(52.30, 4.80), LatLng(52.42, 4.98))) {
    val polygons = mutableListOf<PolygonOptions>()
    private var idleListener: zzn? = null
    val map: GoogleMap

    init {
        // What the SDK sets up with its renderer before a map is handed out.
        BitmapDescriptorFactory.zza(quiet(zze::class.java) as zze)
        CameraUpdateFactory.zza(quiet(ICameraUpdateFactoryDelegate::class.java) as ICameraUpdateFactoryDelegate)
        map = GoogleMap(quiet(IGoogleMapDelegate::class.java) as IGoogleMapDelegate)
    }

    /** The camera has stopped moving: the map's camera idle listener hears it. */
    fun cameraIdle() = idleListener!!.onCameraIdle()

    /** A renderer-side object of the Maps SDK that takes every call and draws nothing. */
    private fun quiet(type: Class<*>): Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when {
            method.name == "equals" -> proxy === args?.get(0)
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.name == "setOnCameraIdleListener" -> { idleListener = args[0] as zzn?; null }
            method.name == "addPolygon" -> { polygons.add(args[0] as PolygonOptions); quiet(method.returnType) }
            method.name == "getVisibleRegion" -> VisibleRegion(LatLng(visible.southwest.latitude, visible.southwest.longitude),
                    LatLng(visible.southwest.latitude, visible.northeast.longitude), LatLng(visible.northeast.latitude, visible.southwest.longitude),
                    visible.northeast, visible)
            method.returnType == java.lang.Boolean.TYPE -> false
            method.returnType == java.lang.Integer.TYPE -> 0
            method.returnType == java.lang.Float.TYPE -> 0f
            method.returnType.isInterface && method.name != "asBinder" -> quiet(method.returnType)
            else -> null
        }
    }
}
