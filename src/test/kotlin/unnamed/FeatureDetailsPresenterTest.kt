/*
 * Drives FeatureDetailsPresenter.onSuccess with timelines parsed from JSON and records, in a fake
 * view, which view methods the presenter calls. A timeline with one comment reaches showComments
 * and updateCommentsVisibility, and showNoComments is not called. An empty timeline calls only
 * showNoComments.
 */
package unnamed

import android.app.Application
import androidx.fragment.app.Fragment
import com.instabug.featuresrequest.d.b
import com.instabug.featuresrequest.d.g
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A feature request's details page shows the comments of its timeline, or that there are none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureDetailsPresenterTest {

    /**
     * Records the calls it cares about in flags and fields, and every other method does nothing;
     * getViewContext returns a new, unattached Fragment on each call.
     */
    private class Screen : FeatureDetailsView {
        var comments: g? = null
        var noComments = false
        var listUpdated = false
        override fun getViewContext(): Fragment = Fragment()
        override fun finishActivity() {}
        override fun showNoComments() { noComments = true }
        override fun showComments(commentsResponse: g) { comments = commentsResponse }
        override fun onVoteUpdated(feature: b) {}
        override fun goBack() {}
        override fun adjustListHeight() {}
        override fun updateCommentsVisibility() { listUpdated = true }
    }

    /**
     * Builds a fresh g and fills it with fromJson from the given text.
     */
    private fun timeline(json: String) = g().apply { fromJson(json) }

    @Test
    fun theTimelineShowsItsCommentsOrTheEmptyState() {
        val screen = Screen()
        val presenter = FeatureDetailsPresenter(screen)
        val withComment = timeline("""{"featureId":5,"timeline":[{"type":"comment","id":1,"body":"Please add dark mode","commenter_name":"Ann"}]}""")

        presenter.onSuccess(withComment)

        assertEquals(1, screen.comments!!.b().size)
        assertTrue(screen.listUpdated)
        assertFalse(screen.noComments)

        // A second, fresh view checks the empty case, so the flags set by the first call can't
        // leak into it.
        val empty = Screen()
        FeatureDetailsPresenter(empty).onSuccess(timeline("""{"featureId":6,"timeline":[]}"""))
        assertTrue(empty.noComments)
        assertNull(empty.comments)
    }
}
