/*
 * Checks that ChatPromptOptions offers one prompt entry only while in-app messaging and replies
 * are both enabled and a chat is in the cache. The test starts the SDK rig, initializes the
 * options, runs the main looper, and caches a chat with one message. It then toggles the feature
 * states and reads the options after each change. The finally block removes the chat and restores
 * both earlier feature states, so later tests see the SDK as it was.
 */
package unnamed

import android.app.Application
import android.os.Looper
import com.instabug.chat.Replies
import com.instabug.chat.cache.ChatsCacheManager
import com.instabug.library.Feature
import com.instabug.library.core.InstabugCore
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The SDK's prompt offers the chats while in-app messaging and replies are on and a chat is kept; choosing it opens the SDK's dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatPromptTest {

    @Test
    fun thePromptOffersTheChatsOnlyWhileMessagingAndRepliesAreOn() {
        val app = RuntimeEnvironment.getApplication()
        SdkRig.start(app)
        ChatPromptOptions.initialize(app)
        // Initialization can post work to the main looper; idling runs that work before the cache
        // and the feature states are touched.
        shadowOf(Looper.getMainLooper()).idle()
        val chat = com.instabug.chat.e.b("7201").a(arrayListOf(com.instabug.chat.e.d("7201", "Hello", "ann")))
        ChatsCacheManager.getCache().put(chat.id, chat)
        // The current states are captured here so the finally block can put them back, whatever
        // the assertions do.
        val messaging = InstabugCore.getFeatureState(Feature.IN_APP_MESSAGING)
        val replies = InstabugCore.getFeatureState(Feature.REPLIES)
        try {
            InstabugCore.setFeatureState(Feature.IN_APP_MESSAGING, Feature.State.ENABLED)
            Replies.setState(Feature.State.ENABLED)
            val options = ChatPromptOptions.getPromptOptions(app)
            assertEquals(1, options.size)
            // The single entry carries order -1, as the SDK's option for the chats.
            assertEquals(-1, options[0].order)

            options[0].invoke()
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity returns null once the queue is empty, which ends the sequence.
            // Every start is collected because the dialog activity need not be the first one
            // recorded.
            val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()
            assertTrue(InstabugDialogActivity::class.java.name in started)

            // Each feature is turned off on its own while the other stays on, so the empty result
            // shows that either one alone hides the entry.
            Replies.setState(Feature.State.DISABLED)
            assertTrue(ChatPromptOptions.getPromptOptions(app).isEmpty())
            Replies.setState(Feature.State.ENABLED)
            InstabugCore.setFeatureState(Feature.IN_APP_MESSAGING, Feature.State.DISABLED)
            assertTrue(ChatPromptOptions.getPromptOptions(app).isEmpty())
        } finally {
            ChatsCacheManager.getCache().delete(chat.id)
            InstabugCore.setFeatureState(Feature.IN_APP_MESSAGING, messaging)
            InstabugCore.setFeatureState(Feature.REPLIES, replies)
        }
    }
}
