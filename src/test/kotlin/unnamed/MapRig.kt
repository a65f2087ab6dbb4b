/*
 * Builds a GoogleMap over reflection proxies of the Maps SDK's renderer interfaces, and hands
 * proxy delegates to BitmapDescriptorFactory and CameraUpdateFactory, so a screen's map code runs
 * without a renderer. Every proxy comes from quiet, which writes polygons and the camera idle
 * listener into the rig's shared state and answers getVisibleRegion from visible. screenFromMapTab
 * drives the main shell to a place screen and hands it the map. cameraIdle works only after the
 * screen has registered its idle listener.
 */
package unnamed

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.google.android.gms.internal.maps.zze
import com.google.android.material.tabs.TabLayout
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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
    /**
     * Every PolygonOptions passed to addPolygon on any proxy, in call order; nothing clears it, so
     * it keeps growing across screens built on one rig.
     */
    val polygons = mutableListOf<PolygonOptions>()
    /**
     * Set by setOnCameraIdleListener; while it is still null, cameraIdle throws on the !!.
     */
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

    /**
     * The main shell's map tab, with the user at Dam Square (a fix, which the location permission
     * the user granted lets the app have), presses [button]; the screen it starts is built as
     * Android would, handed this map, and the camera settles.
     */
    fun <T : NavigationMapActivity<*, *, *, *>> screenFromMapTab(app: Application, button: Int, type: Class<T>): T {
        // Granted before MainActivity is built, so the location the map tab works with is
        // available from the start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.findViewById<TabLayout>(R.id.bottom_tabs).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val page = main.supportFragmentManager.findFragmentByTag("map") as MapFragment
        ViewModelProviders.of(main).get(CarLocationViewModel::class.java).updateOrigin(LatLng(52.3731, 4.8926))
        shadowOf(Looper.getMainLooper()).idle()
        page.view!!.findViewById<Button>(button).performClick()
        val screen = Robolectric.buildActivity(type, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        // onMapReady comes first: the idle listener that cameraIdle calls exists only once the
        // screen has set it on this map.
        screen.onMapReady(map)
        cameraIdle()
        return screen
    }

    /** A renderer-side object of the Maps SDK that takes every call and draws nothing. */
    private fun quiet(type: Class<*>): Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when {
            // Identity equality and hashCode, since every call on the proxy, these included,
            // reaches this handler.
            method.name == "equals" -> proxy === args?.get(0)
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.name == "setOnCameraIdleListener" -> { idleListener = args[0] as zzn?; null }
            // The polygon is recorded and a fresh proxy is returned as its handle, so callers get
            // an object they can keep calling.
            method.name == "addPolygon" -> { polygons.add(args[0] as PolygonOptions); quiet(method.returnType) }
            // The corners come from visible: nearLeft is southwest, nearRight southeast, farLeft
            // northwest and farRight northeast, with visible as the bounds; by default 52.30,4.80
            // to 52.42,4.98.
            method.name == "getVisibleRegion" -> VisibleRegion(LatLng(visible.southwest.latitude, visible.southwest.longitude),
                    LatLng(visible.southwest.latitude, visible.northeast.longitude), LatLng(visible.northeast.latitude, visible.southwest.longitude),
                    visible.northeast, visible)
            // Primitive return types need a value because a null cannot be unboxed; false and zero
            // keep the map inert.
            method.returnType == java.lang.Boolean.TYPE -> false
            method.returnType == java.lang.Integer.TYPE -> 0
            method.returnType == java.lang.Float.TYPE -> 0f
            // Other interface results become further quiet proxies so chained calls keep working;
            // asBinder and every other type get null.
            method.returnType.isInterface && method.name != "asBinder" -> quiet(method.returnType)
            else -> null
        }
    }
}
