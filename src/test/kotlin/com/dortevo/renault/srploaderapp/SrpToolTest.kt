/*
 * Exercises the standalone SRP tool's MainActivity. fill() types a user, PIN and B into their
 * fields and presses build, and the salt, verifier, A and proof are then read back as text. The
 * checked lengths are in characters: 32 for the salt, 512 for the verifier and A, and 64 for the
 * proof. Changing the order id and pressing refresh must change the proof. Bad input only raises a
 * toast and leaves the proof empty. With native graphics, the proof must scroll into view, and its
 * icon must copy it.
 */
package com.dortevo.renault.srploaderapp

import android.content.ClipboardManager
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.accenture.myrenault.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The SRP tool: enrols a user id and PIN, makes A and the proof for the order and B typed in;
 * without a PIN, or with a B longer than 512 bytes, it only says so. The results scroll into view,
 * each with its copy icon.
 */
@RunWith(RobolectricTestRunner::class)
class SrpToolTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets a freshly set-up
     * activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun fill(user: String, pin: String, b: String) {
        activity.findViewById<TextView>(R.id.edUser).text = user
        activity.findViewById<TextView>(R.id.edPswd).text = pin
        activity.findViewById<TextView>(R.id.edKey).text = b
        activity.findViewById<TextView>(R.id.btnBuild).performClick()
    }

    @Test
    fun buildShowsSaltVerifierAAndProof() {
        // B is 512 characters long, the length the refusal test exceeds by one.
        fill("person-1", "1234", "0b".repeat(256))
        assertEquals(32, text(R.id.edSalt).length)
        assertEquals(512, text(R.id.tvVerifier).length)
        assertEquals(512, text(R.id.tvA).length)
        val proof = text(R.id.tvProof)
        assertEquals(64, proof.length)
        // Another order gives another proof from the same salt, B and A.
        activity.findViewById<TextView>(R.id.orderId).text = "AIVCTESTRLT000119/RLU/Unlock"
        activity.findViewById<android.view.View>(R.id.idProofRefresh).performClick()
        assertNotEquals(proof, text(R.id.tvProof))
    }

    @Test
    fun missingPinOrTooLongBIsRefused() {
        fill("person-1", "", "0b")
        assertEquals("Missing ID or Pin!", ShadowToast.getTextOfLatestToast())
        assertTrue(text(R.id.tvProof).isEmpty())
        // 513 characters, one more than the B used in the other tests, so it must be refused.
        fill("person-1", "1234", "a".repeat(513))
        assertEquals("Error,incorrect B length!", ShadowToast.getTextOfLatestToast())
        assertTrue(text(R.id.tvProof).isEmpty())
    }

    /** Native graphics, so that the long values wrap onto their lines as on a phone. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theResultsScrollIntoViewAndTheProofsIconCopiesIt() {
        fill("person-1", "1234", "0b".repeat(256))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val proof = activity.findViewById<TextView>(R.id.tvProof)
        val copy = activity.findViewById<View>(R.id.idProofCopy)
        // The user scrolls down to the proof, which lies below the window with the long B, verifier and A.
        assertFalse(proof.getGlobalVisibleRect(Rect()))
        // The nearest ScrollView above the proof, found by walking up its parents.
        val page = generateSequence(proof.parent) { it.parent }.filterIsInstance<ScrollView>().first()
        // Scrolling by the content's full height lands at the bottom, because ScrollView clamps
        // the offset to its range.
        page.scrollTo(0, page.getChildAt(0).height)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(proof.getGlobalVisibleRect(Rect()))
        assertTrue(copy.getGlobalVisibleRect(Rect()) && copy.width > 0 && copy.height > 0)

        copy.performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals(proof.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
