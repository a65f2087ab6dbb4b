/*
 * Opens the advice page in a bare activity, with texts and configuration supplied through the test
 * application's injector, then checks what its list adapter builds from them. open() first stores
 * the texts and a copy of the shipped configuration, with its advice responses replaced, on the
 * application. It then adds the fragment, so the injector finds those fields already set when the
 * fragment is injected. The tests read the adapter's item count and view types, bind and click a
 * video row, and drive the adapter's single expanded position.
 */
package unnamed

import android.app.AlertDialog
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bradeza.configurator.central.model.configuration.Konfig
import com.bradeza.configurator.central.model.configuration.ResponseItem
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/** The application's injector hands the advice page its texts and configuration, as the app's graph does. */
class AdvicesTestApp : Application(), HasAndroidInjector {
    var texts: Map<String, String> = emptyMap()
    /**
     * Assigned by open() before the fragment is added; if it is still unset when injection runs,
     * reading this lateinit field throws.
     */
    lateinit var konfig: Konfig

    /**
     * Every injection target is cast to AdvicesFragment, so only that fragment can be injected
     * through this application.
     */
    override fun androidInjector() = AndroidInjector<Any> { fragment ->
        (fragment as AdvicesFragment).texts = texts
        fragment.konfig = konfig
    }
}

/** The advice page lists its sections and questions and opens a video in the YouTube player. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AdvicesTestApp::class)
class AdvicesFragmentTest {

    /**
     * The path is relative to the working directory, so the test has to run from the module root
     * where src/main/assets lives.
     */
    private fun shippedKonfig(): Konfig =
        MoshiProvider2.moshi.adapter(Konfig::class.java).fromJson(File("src/main/assets/configuration/config_nl_NL.json").readText())!!

    private fun open(texts: Map<String, String>, responses: List<ResponseItem>): FragmentActivity {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as AdvicesTestApp
        val konfig = shippedKonfig()
        app.texts = texts
        // Only pages.advices.response is replaced; the rest of the shipped configuration is kept
        // through the nested data-class copies.
        app.konfig = konfig.copy(pages = konfig.pages.copy(advices = konfig.pages.advices.copy(response = responses)))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, and idling the looper then runs what it
        // posted, so the list is filled by the time open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AdvicesFragment.newInstance()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun rows(activity: FragmentActivity): RecyclerView =
        activity.findViewById(com.accenture.myrenault.R.id.advices_items_list)

    @Test
    fun adviceVideosAreListedAndOpenInTheYouTubePlayer() {
        // Advice 2 has an empty title, so its question is expected to be left out; the single
        // video response targets advice 1, question 1.
        val activity = open(mapOf(
            "advice_1_title" to "Charging", "advice_1_question_1" to "How do I charge?", "advice_1_response_1" to "Plug it in.",
            "advice_2_title" to "", "advice_2_question_1" to "Hidden question",
            "advice_3_title" to "Driving", "advice_3_question_2" to "What is eco mode?", "advice_3_response_2" to "It saves energy."
        ), listOf(ResponseItem("video", 1, 1, "dQw4w9WgXcQ")))

        val list = rows(activity)
        // Four rows: the Charging header (type 0), its question with the video answer (type 4),
        // the Driving header (0) and its question with a text answer (1), with nothing from advice
        // 2.
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals(listOf(0, 4, 0, 1), (0 until 4).map { list.adapter!!.getItemViewType(it) })

        // The YouTube app is not installed here: the page offers to get it.
        assertEquals("Get YouTube App", shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).title)

        val adapter = list.adapter as AdviceAdapter
        // A fresh holder of the video type is created and bound to position 1, the video
        // question's row, rather than looked up among the laid-out children.
        val video = adapter.onCreateViewHolder(list, 4) as VideoResponseViewHolder
        adapter.onBindViewHolder(video, 1)
        assertEquals("How do I charge?", (video.itemView.findViewById<TextView>(com.accenture.myrenault.R.id.advices_question)).text.toString())
        video.playButton.performClick()
        // In the test the click's intent is recorded instead of opening a player, and
        // nextStartedActivity returns it so its action and extras can be checked.
        val player = shadowOf(activity).nextStartedActivity
        assertNotNull(player)
        assertEquals("com.google.android.youtube.api.StandalonePlayerActivity.START", player.action)
        assertEquals("dQw4w9WgXcQ", player.getStringExtra("video_id"))
        assertEquals(true, player.getBooleanExtra("autoplay", false))
    }

    @Test
    fun onlyOneAdviceIsOpenAtATime() {
        val activity = open(mapOf(
            "advice_1_title" to "Charging", "advice_1_question_1" to "How do I charge?", "advice_1_response_1" to "Plug it in.",
            "advice_1_question_2" to "How long?", "advice_1_response_2" to "A few hours."
        ), emptyList())
        val adapter = rows(activity).adapter as AdviceAdapter

        // Positions 1 and 2 are the section's two questions, after its header at 0.
        adapter.onItemClick(1)
        assertEquals(1, adapter.expandedPosition)
        adapter.onItemClick(2)
        assertEquals(2, adapter.expandedPosition)
        // Clicking the open item again closes it and leaves -1, so the adapter keeps one expanded
        // position or none.
        adapter.onItemClick(2)
        assertEquals(-1, adapter.expandedPosition)
    }
}
