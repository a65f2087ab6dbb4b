/*
 * Shows an announcement through the display manager's runnable while a plain activity is on
 * screen, then checks the intent it starts. Before the runnable runs, the SDK rig is started and
 * told which activity is showing, because the announcement screen is started from that activity.
 */
package unnamed

import android.app.Activity
import android.app.Application
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A new announcement opens in the announcement screen over the current one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnnouncementShowTest {

    @Test
    fun aNewAnnouncementOpensInTheAnnouncementScreen() {
        SdkRig.start(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SdkRig.showing(activity)
        // The announcement is filled from a JSON string whose id, 8101, is checked again on the
        // extra that the started screen receives.
        val announcement = com.instabug.survey.d.c.a().apply { fromJson("""{"id":8101,"type":0,"title":"New in the app"}""") }

        // run() is called directly on the test thread, so the started intent and the showing flag
        // are checked without idling any looper.
        AnnouncementShowRunnable(SurveyDisplayManager.getInstance(), announcement).run()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AnnouncementActivity::class.java.name, started.component!!.className)
        assertEquals(8101L, (started.getSerializableExtra("announcement") as com.instabug.survey.d.c.a).i())
        // The manager also records that an announcement is now showing.
        assertTrue(SurveyDisplayManager.getInstance().announcementShowing)
    }
}
