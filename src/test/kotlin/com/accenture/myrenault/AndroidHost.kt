/*
 * Prepares a Robolectric application the way a device's process start would. It sets the shadow
 * storage and sensor on every call, then creates the manifest's content providers only once,
 * ordered by initOrder.
 */
package com.accenture.myrenault

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Environment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSensor

/**
 * What the Android host does when the app's process starts and Robolectric leaves out: it creates
 * the manifest's content providers (FirebaseInitProvider among them, which starts FirebaseApp).
 * Once per process, as on a device: Robolectric makes a new Application for each test but keeps
 * the libraries' static state (FirebaseApp, ProcessLifecycleOwner) that the providers set up.
 * Before that, for each test (Robolectric resets them), it gives the phone what the bug-reporting
 * SDK looks for to be invoked by a shake: mounted shared storage (with under 50 MB free it pauses
 * itself) and an accelerometer.
 */
object AndroidHost {

    /**
     * Process-wide flag. It is set before any provider is created, so a provider that fails is not
     * created again on a later call.
     */
    private var installed = false

    fun installProviders(app: Application) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        // The flag lives in the object and outlasts each test, so every later call stops here.
        if (installed) return
        installed = true
        // An app that declares no providers has nothing to create.
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers ?: return
        // Higher initOrder first, the order in which Android creates providers.
        providers.sortedByDescending { it.initOrder }.forEach { info ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<ContentProvider>
            // create(info) attaches the manifest entry to the provider, then runs its onCreate.
            Robolectric.buildContentProvider(type).create(info)
        }
    }
}
