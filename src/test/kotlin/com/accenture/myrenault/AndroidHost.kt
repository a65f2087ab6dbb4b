package com.accenture.myrenault

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * What the Android host does when the app's process starts and Robolectric leaves out: it creates
 * the manifest's content providers (FirebaseInitProvider among them, which starts FirebaseApp).
 * Once per process, as on a device: Robolectric makes a new Application for each test but keeps
 * the libraries' static state (FirebaseApp, ProcessLifecycleOwner) that the providers set up.
 */
object AndroidHost {

    private var installed = false

    fun installProviders(app: Application) {
        if (installed) return
        installed = true
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers ?: return
        providers.sortedByDescending { it.initOrder }.forEach { info ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<ContentProvider>
            Robolectric.buildContentProvider(type).create(info)
        }
    }
}
