/*
 * Starts the bug-reporting SDK through the app's own init once, idles the main looper so the work
 * that start posts runs, and offers a way to tell the SDK which activity is resumed, so that its
 * step tracking records that screen. start must come before showing, since showing reaches the
 * SDK's tracking singleton.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.accenture.myrenault.CustomApplication
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import org.robolectric.Shadows.shadowOf

/**
 * Starts the bug-reporting SDK the way the app does (CustomApplication.initInstabug). The SDK keeps
 * its state in statics for the whole test JVM, as it does for a process, so it is built once; its
 * activity tracking stays on the first test's Application, so [showing] tells it which activity is
 * in front, as its lifecycle callbacks would on a device.
 */
object SdkRig {

    fun start(app: Application) {
        CustomApplication.initInstabug(app)
        // The SDK posts part of its start to the main looper; idling runs it before a test goes
        // on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun showing(activity: Activity) {
        // getDeclaredMethod finds the method even though it is not public, provided it is declared
        // on that class itself.
        val resumed = InstabugInternalTrackingDelegate::class.java.getDeclaredMethod("handleActivityResumedEvent", Activity::class.java)
        // Without isAccessible, invoke would throw IllegalAccessException for a non-public method.
        resumed.isAccessible = true
        // Called on the SDK's singleton tracking delegate, as its lifecycle callback would be when
        // the activity resumes.
        resumed.invoke(InstabugInternalTrackingDelegate.getInstance(), activity)
    }
}
