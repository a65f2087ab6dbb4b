package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.drawable.RippleDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.gigya.socialize.android.GSAPI
import com.gigya.socialize.android.GSSession
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The signed-in main shell with an empty garage opens the car tab on the add-car page
 * (NewCarFragment hosting AddCarFragment); a VIN typed there is added to the garage on the cars
 * back end's stand-in and kept in the cars database, while a VIN of the wrong form (the remote
 * "regex_vin" rule) is refused on the screen and never sent. On a phone with Play services its camera
 * icon opens the VIN scan once the camera is allowed.
 */
@RunWith(RobolectricTestRunner::class)
class AddCarTest {

    /**
     * JUnit creates one instance per test method, so each test gets a new rig.
     */
    private val rig = ScreenRig()

    @After
    fun close() {
        GSAPI.getInstance().logout()
        rig.remoteFlags()
        rig.close()
    }

    @Test
    fun aVinTypedOnTheAddCarPageIsAddedToTheGarage() {
        // The rule accepts exactly 17 characters: digits, and capitals other than I, O and Q.
        rig.remoteFlags("regex_vin" to "^[A-HJ-NPR-Z0-9]{17}$")
        val view = addCarPage().requireView()
        val field = view.findViewById<EditText>(R.id.edt_add_car)
        val validate = view.findViewById<View>(R.id.add_car_button_validate)

        field.setText("VF1AG000O64000001")          // the letter O is not used in a VIN
        validate.performClick()
        // The typed value contains an O, so it fails the rule and the layout shows this error
        // text.
        assertEquals("A VIN has 17 letters and digits", view.findViewById<TextInputLayout>(R.id.input_layout_add_car).error?.toString())
        // The shell's read of the garage may have opened it, empty.
        assertTrue(rig.server.collection("garages").values.all { (it as Map<*, *>).isEmpty() })

        val vin = "VF1AG000X64000001"
        field.setText(vin)
        validate.performClick()
        // Adding completes asynchronously. The test waits until preferences name the new VIN as
        // the current car, then checks the server and the database.
        rig.await { rig.prefs.getCurrentCarVin() == vin }
        @Suppress("UNCHECKED_CAST")
        assertTrue((rig.server.collection("garages")["account-1"] as Map<String, Any>).containsKey(vin))
        assertEquals(listOf(vin), rig.storedCars().map { it.vin })
    }

    @Test
    fun theCameraIconOpensTheVinScanOnAPhoneWithPlayServices() {
        // Play services and the Play Store, signed with the Google certificate Play services checks them against, recent enough for the live preview.
        val certs = Class.forName("com.google.android.gms.common.zzi").getDeclaredField("zzaj").apply { isAccessible = true }.get(null) as Array<*>
        val google = Class.forName("com.google.android.gms.common.zzd").getDeclaredMethod("getBytes").apply { isAccessible = true }.invoke(certs[0]) as ByteArray
        // Both packages get the same signature, the version MIN_GMS_VERSION and an enabled
        // application entry.
        listOf("com.google.android.gms", "com.android.vending").forEach { name ->
            shadowOf(rig.app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                versionCode = LivePreviewChecker.MIN_GMS_VERSION.toInt()
                signatures = arrayOf(Signature(google))
                applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
            })
        }
        // The scan path is exercised with the ocr_scan flag set.
        rig.remoteFlags("ocr_scan" to "true")
        val page = addCarPage()
        val field = page.requireView().findViewById<EditText>(R.id.edt_add_car)
        // Only an ACTION_DOWN is sent, 1 pixel inside the field's right end at half its height.
        val now = SystemClock.uptimeMillis()
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, field.right - 1f, field.height / 2f, 0))
        // The user allows the camera.
        val request = shadowOf(main).lastRequestedPermission
        shadowOf(rig.app).grantPermissions(Manifest.permission.CAMERA)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The scan fragment is looked up under the ocr_fragment tag in the page's parent manager.
        // The cast fails if the tag holds any other fragment.
        val scan = page.parentFragmentManager.findFragmentByTag("ocr_fragment") as VinScanFragment
        assertTrue(rig.inWindow(scan.liveView))
        // Its close button is the cross alone, a touch ripple but no button frame (it was a dark square on a grey button).
        assertEquals(0, (scan.requireView().findViewById<View>(R.id.right_button).background as RippleDrawable).numberOfLayers)
    }

    /**
     * Set by addCarPage and read by the camera test. Because it is lateinit, reading it before
     * addCarPage has run throws.
     */
    private lateinit var main: MainActivity

    /** The signed-in main shell, with an empty garage, on the add-car page. */
    private fun addCarPage(): AddCarFragment {
        // The session is in place before the activity is built, so the shell starts signed in.
        GSAPI.getInstance().session = GSSession("token", "secret", 3600)
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup().get()
        var page: AddCarFragment? = null
        // The page sits two fragments deep, inside new-car under add_car, and appears
        // asynchronously. The wait ends once its view exists, so callers can safely use
        // requireView.
        rig.await {
            page = main.supportFragmentManager.findFragmentByTag("new-car")?.childFragmentManager?.findFragmentByTag("add_car") as AddCarFragment?
            page?.view != null
        }
        return page!!
    }
}
