/*
 * Each test starts the SDK through SdkRig on the Robolectric application and then checks a rule
 * directly. One rule is how SurveyPresenter.dismissSurvey marks a survey and its session counter.
 * The other is when SurveysFetcher counts its cache as expired, judged from the last fetch time
 * kept in SurveyPreferences.
 */
package unnamed

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.instabug.library.util.TimeUtils
import com.instabug.survey.models.Survey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The rules a survey's showing rests on: its reshowing after a dismissal and the fetch cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyRulesTest {

    /**
     * A view with no activity and no-op callbacks, so the presenter can dismiss a survey without
     * any screen.
     */
    private class NoScreen : SurveySubmitView {
        override fun getViewContext(): AppCompatActivity? = null
        override fun finishActivity() {}
        override fun showNextPage(dialogHeight: Int) {}
        override fun setSubmitting(isSubmitting: Boolean) {}
        override fun showPreviousPage(dialogHeight: Int) {}
        override fun getSubmitIntent(): Intent? = null
        override fun setSubmitEnabled(isEnabled: Boolean) {}
    }

    private fun survey(json: String): Survey = Survey().apply { fromJson(json) }

    @Test
    fun aDismissedOptInSurveyPastTheReshowCountMayShowAgainWhileOthersMayNot() {
        SdkRig.start(RuntimeEnvironment.getApplication())
        SurveyPreferences.setReshowAfterCounts(2, 1)
        val presenter = SurveyPresenter(NoScreen())

        // The two surveys differ only in id, title and the token field, which this one carries.
        val optIn = survey("""{"id":7201,"type":0,"token":"opt-in","title":"Opt in","session_counter":3,"questions":[{"id":1,"title":"Why?","type":0}]}""")
        presenter.dismissSurvey(optIn)
        assertTrue(optIn.isCancelled)
        assertTrue(optIn.shouldShowAgain())
        // Dismissal resets the opt-in survey's session counter from 3 to 0, while the plain one
        // keeps its 3.
        assertEquals(0, optIn.sessionCounter)

        val plain = survey("""{"id":7202,"type":0,"title":"Plain","session_counter":3,"questions":[{"id":1,"title":"Why?","type":0}]}""")
        presenter.dismissSurvey(plain)
        assertFalse(plain.shouldShowAgain())
        assertEquals(3, plain.sessionCounter)
    }

    @Test
    fun surveysAreFetchedAgainOnlyTenSecondsAfterTheLastFetch() {
        SdkRig.start(RuntimeEnvironment.getApplication())
        // A last fetch at time 0 is long past, so the cache is expired.
        SurveyPreferences.setLastFetchTime(0)
        assertTrue(SurveysFetcher.isCacheExpired())
        SurveyPreferences.setLastFetchTime(TimeUtils.currentTimeMillis())
        assertFalse(SurveysFetcher.isCacheExpired())
        // 10 001 ms ago is one millisecond past the ten-second window, so the cache is expired
        // again.
        SurveyPreferences.setLastFetchTime(TimeUtils.currentTimeMillis() - 10_001)
        assertTrue(SurveysFetcher.isCacheExpired())
    }
}
