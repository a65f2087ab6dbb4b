/*
 * Starts the bug-reporting SDK under Robolectric, waits until it has recorded a step with a
 * screenshot file for a plain AppCompatActivity, and then checks that this step shows in the steps
 * list fragment and in the step preview fragment, both hosted on that same activity. The order is
 * fixed: start the SDK, tell it which activity is in front, open the screen, wait for the
 * screenshot, add the list, and then replace the list with the preview. The private await helper
 * drives the main looper and sleeps in real time until a condition holds, so the SDK's posted and
 * background work can finish.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.instabug.library.Instabug
import com.instabug.library.model.l
import com.instabug.library.visualusersteps.VisualUserStepsHelper
import com.instabug.library.visualusersteps.h
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The repro steps the SDK records, listed with their screenshots, and one step's screenshot in the preview. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReproStepsTest {

    /**
     * Each round moves the shadowed main looper 200 ms forward and sleeps 50 ms of real time, so
     * both looper work and the SDK's background threads progress; after 15 s of wall time, check
     * throws IllegalStateException naming what was awaited.
     */
    private fun await(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
    }

    @Test
    fun theStepsListShowsTheScreenTheSdkRecordedAndThePreviewItsScreenshot() {
        val app = RuntimeEnvironment.getApplication()
        SdkRig.start(app)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SdkRig.showing(activity)
        // The SDK keeps one provider for the process: a screen an earlier test left open without its
        // screenshot (its capture was queued on that test's looper) would take this screen's name, so
        // the screen opens as a new one, the way the first screen of a process does.
        h.d().a(null, l.a.ACTIVITY_RESUMED, "AppCompatActivity", AppCompatActivity::class.java.name, null)
        // Earlier tests in the same process can leave steps in the list too, so this takes the
        // latest step for this screen that already carries a screenshot id.
        fun recorded() = VisualUserStepsHelper.fetchSteps().lastOrNull { it.screenName == "AppCompatActivity" && it.screenshotId != null }
        // An id on the step is not enough: the wait lasts until the file with that id exists in
        // the SDK's steps directory.
        await("the step's screenshot") { recorded()?.let { File(VisualUserStepsHelper.getVisualUserStepsDirectory(app), it.screenshotId).exists() } == true }
        val screenshotId = recorded()!!.screenshotId

        // The theme is set before the list is added, so the fragment's views inflate with it.
        activity.setTheme(com.instabug.bug.l.a.a(Instabug.getTheme()))
        val list = ReproStepsListFragment.newInstance("Repro steps")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        // The list fills asynchronously; a non-zero item count is taken to mean the steps have
        // loaded.
        await("the steps list") { list.adapter.itemCount > 0 }

        // single throws if no step, or more than one step, carries the awaited screenshot id.
        val step = list.adapter.steps.single { it.d() == screenshotId }
        assertEquals("AppCompatActivity", step.a())
        // e() on a step is expected to hold the full path of the screenshot file, not just its id.
        assertEquals(File(VisualUserStepsHelper.getVisualUserStepsDirectory(app), screenshotId).path, step.e())
        assertNotNull(step.c())
        // With steps present, the list is shown and its empty label is gone.
        assertEquals(View.VISIBLE, list.recyclerView.visibility)
        assertEquals(View.GONE, list.emptyLabel.visibility)

        // The preview receives only a title and the file path; replace removes the list, so only
        // the preview is under android.R.id.content.
        val preview = ReproStepPreviewFragment.newInstance("Step ${step.b()}", step.e())
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, preview).commitNow()
        val image = preview.requireView().findViewById<ImageView>(com.instabug.bug.R.id.step_preview)
        // The image view turns visible only once the preview has loaded its bitmap.
        await("the preview") { image.visibility == View.VISIBLE }
        val shown: Bitmap = (image.drawable as BitmapDrawable).bitmap
        val original = VisualUserStepsHelper.decryptBitmap(step.e())
        // Only the dimensions are compared: the preview must show the stored screenshot at its
        // full size.
        assertEquals(original.width, shown.width)
        assertEquals(original.height, shown.height)
    }
}
