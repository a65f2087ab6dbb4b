/*
 * Runs the app as a chain of screens from its launcher activity. Each activity is built and
 * resumed, and the main looper is idled until some activity start is recorded or the rounds run
 * out. That recorded intent becomes the next screen. Each screen reached is laid out at a fixed
 * size, listed as text and drawn to a PNG. The run stops when nothing new starts or after
 * MAX_SCREENS screens.
 */
package com.accenture.myrenault

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command's runner (README): it plays the Android host's part. It starts the back-end
 * stand-in on 127.0.0.1, boots the app as Android would (the Application and the manifest's
 * content providers, then the manifest's launcher activity), follows the activities the app starts, and for each screen it reaches prints
 * the activity and the texts that lie within its window and saves a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        // The port comes from the backend.port system property, or 0 when it is not set.
        val server = BackendServer.start(Integer.getInteger("backend.port", 0))
        // Puts the server's URL under BackendServer's config property before the providers and
        // activities start.
        System.setProperty(BackendServer.CONFIG_URL_PROPERTY, server.url)
        println("back-end stand-in on ${server.url}")
        val app = RuntimeEnvironment.getApplication()
        AndroidHost.installProviders(app)
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        while (intent != null && screen < MAX_SCREENS) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            intent = null
            for (i in 0 until SETTLE_ROUNDS) {
                shadowOf(Looper.getMainLooper()).idle()
                // Checks the application first, then the activity, since either context may have
                // started the next screen.
                intent = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
                if (intent != null) break
                // A real sleep gives background threads time to post back. 100 rounds of 100 ms
                // wait at most about 10 seconds per screen.
                Thread.sleep(100)
            }
            show(++screen, activity)
        }
        server.stop()
    }

    private fun show(index: Int, activity: Activity) {
        val root = activity.window.decorView
        println("screen $index: ${activity.javaClass.name}")
        // 720 by 1280 px is the 360 by 640 dp qualifier at xhdpi's density of 2.
        val width = 720
        val height = 1280
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // %02d pads the index, so screen 3 showing MainActivity is saved as 03-MainActivity.png.
        val file = File("target/screens/%02d-%s.png".format(index, activity.javaClass.simpleName))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  saved ${file.path}")
    }

    /** The texts shown within the window (as the PNG shows them): not those below it or scrolled out of view. */
    private fun texts(view: View): List<String> = when {
        // Hidden views, and views with no part inside the window, are dropped along with their
        // children.
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private companion object {
        const val MAX_SCREENS = 10
        const val SETTLE_ROUNDS = 100
    }
}
