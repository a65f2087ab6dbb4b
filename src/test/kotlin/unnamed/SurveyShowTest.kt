/*
 * Runs SurveyShowRunnable synchronously against the SurveyDisplayManager singleton, then reads
 * what the activity's shadow recorded as started. screen() starts the SDK and reports a set-up
 * plain Activity to SdkRig as the one showing, and the survey screen is launched from that
 * activity. Only a survey added to SurveysCacheManager is launched, with the survey passed as its
 * "survey" extra.
 */
package unnamed

import android.app.Activity
import android.app.Application
import com.instabug.survey.cache.SurveysCacheManager
import com.instabug.survey.models.Survey
import com.instabug.survey.ui.SurveyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyShowTest {

    private fun survey(json: String): Survey = Survey().apply { fromJson(json) }

    private fun screen(): Activity {
        SdkRig.start(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SdkRig.showing(activity)
        return activity
    }

    /** A cached survey the user hasn't answered opens in the survey screen over the current one. */
    @Test
    fun aCachedUnansweredSurveyOpensInTheSurveyScreen() {
        val activity = screen()
        val survey = survey("""{"id":7101,"type":0,"title":"How do you like the app?","questions":[{"id":1,"title":"Why?","type":0}]}""")
        SurveysCacheManager.addSurvey(survey)

        SurveyShowRunnable(SurveyDisplayManager.getInstance(), survey).run()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SurveyActivity::class.java.name, started.component!!.className)
        // The extra is the serialized survey, and its id 7101 survives the trip.
        assertEquals(7101L, (started.getSerializableExtra("survey") as Survey).id)
        assertTrue(SurveyDisplayManager.getInstance().surveyShowing)
    }

    /** A survey that isn't in the cache (deleted or never fetched) is not shown. */
    @Test
    fun aSurveyMissingFromTheCacheIsNotShown() {
        val activity = screen()
        val uncached = survey("""{"id":7103,"type":0,"title":"Elsewhere","questions":[{"id":1,"title":"Why?","type":0}]}""")

        SurveyShowRunnable(SurveyDisplayManager.getInstance(), uncached).run()

        // Showability is checked by id against the cache, where 7103 was never added, and nothing
        // was started either.
        assertFalse(SurveyDisplayManager.isSurveyShowable(7103))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
