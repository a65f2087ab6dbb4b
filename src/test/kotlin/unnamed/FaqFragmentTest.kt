/*
 * Hosts the FAQ fragment in a bare activity and reads the lists it draws: an outer list of
 * sections, each holding an inner list of questions. The test checks the section titles and the
 * first question, and taps that question to show its answer. It then taps the second contact line
 * and checks the web view activity this starts, with an https form of the server's address.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.pelderio.myrui.activities.WebviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The help tab's FAQ page, injected by the app's graph with the configuration and wording the stand-in serves. */
@RunWith(RobolectricTestRunner::class)
class FaqFragmentTest {

    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun theConfiguredQuestionsShowAndATappedQuestionOpensItsAnswer() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set on the activity before setup creates its views, so the fragment's
        // layouts can resolve the app's theme attributes.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // commitNow adds the fragment at once, and the idle that follows runs the work queued on
        // the main looper before the lists are read.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, FaqFragment.newInstance()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val sections = activity.findViewById<RecyclerView>(R.id.fag_items_list)
        // Only the children the list has laid out are counted, so this reads the sections shown on
        // screen, in their order.
        val titles = (0 until sections.childCount).map { sections.getChildAt(it).findViewById<TextView>(R.id.faq_section).text.toString() }
        assertEquals(listOf("Charging", "My account"), titles)
        val row = sections.getChildAt(0).findViewById<RecyclerView>(R.id.faq_questions_list).getChildAt(0)
        val question = row.findViewById<TextView>(R.id.faq_question)
        val answer = row.findViewById<TextView>(R.id.faq_response)
        assertEquals("How long does a full charge take?", question.text.toString())
        assertEquals(View.GONE, answer.visibility)
        // The expand toggle shows its art at an icon's size.
        val toggle = row.findViewById<ImageButton>(R.id.faq_expand_toggle)
        assertTrue(toggle.drawable != null && toggle.width == toggle.height)

        question.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The row is looked up again after the click, because the list may rebind it and replace
        // the views found earlier.
        val opened = sections.getChildAt(0).findViewById<RecyclerView>(R.id.faq_questions_list).getChildAt(0).findViewById<TextView>(R.id.faq_response)
        assertEquals(View.VISIBLE, opened.visibility)
        assertEquals("From four to eight hours on a home wallbox, depending on its power.", opened.text.toString())

        // The configuration's FAQ contact is a web page: the second contact line opens it, over https, in the app's web view.
        activity.findViewById<TextView>(R.id.tv_contact_2).performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, web.component?.className)
        assertEquals(rig.server.url.removeSuffix("/").replace("http:", "https:") + "/", web.getStringExtra("url"))
    }
}
