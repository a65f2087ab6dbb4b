/*
 * Starts WebviewActivity under Robolectric and checks which address its WebView loads, what its
 * header shows and what its three bar buttons do. Every test builds the activity through open,
 * then reads the WebView and the header through the two extension helpers. Robolectric's WebView
 * shadow records loaded addresses, the chrome client and call counts instead of rendering
 * anything. The first test also checks that IntentUtils.openWebView targets this activity, and it
 * reuses the intent that call started.
 */
package com.pelderio.myrui.activities

import android.app.Application
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.IntentUtils

/** The in-app web page the help screens open (FAQ and advice contact links, notices' e-guides). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebviewActivityTest {

    /**
     * The Robolectric application, used both to start activities and to read back the one that was
     * started.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup() runs the activity through create, start, resume and visible, so the page has already
     * been loaded when the test reads it.
     */
    private fun open(intent: Intent): WebviewActivity =
        Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()

    private fun WebviewActivity.page() = findViewById<WebView>(com.accenture.myrenault.R.id.external_site_webview)
    private fun WebviewActivity.header() = findViewById<TextView>(com.accenture.myrenault.R.id.webview_title).text.toString()

    @Test
    fun aHelpLinkOpensInTheInAppPageWithItsTitle() {
        IntentUtils.openWebView(app, "FAQ", "https://faq.example/1")
        // nextStartedActivity returns the intent the application last started, so the activity
        // built from it gets exactly the extras openWebView put in.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, intent.component!!.className)

        val activity = open(intent)

        assertEquals("https://faq.example/1", shadowOf(activity.page()).lastLoadedUrl)
        assertEquals("FAQ", activity.header())
    }

    @Test
    fun theOfflineCopyWinsAndThePageTitleOnlyFillsAnEmptyHeader() {
        val activity = open(Intent(app, WebviewActivity::class.java)
            .putExtra("url", "https://online.example/").putExtra("offline_url", "file:///android_asset/offline.html"))
        // When both url and offline_url are given, the offline address is the one loaded.
        assertEquals("file:///android_asset/offline.html", shadowOf(activity.page()).lastLoadedUrl)
        // No title extra was given, so the header starts empty and is filled with the page title
        // the chrome client reports.
        shadowOf(activity.page()).webChromeClient.onReceivedTitle(activity.page(), "Offline page")
        assertEquals("Offline page", activity.header())

        // Here a title extra fills the header first, so a page title reported later leaves it
        // unchanged.
        val titled = open(Intent(app, WebviewActivity::class.java).putExtra("url", "https://online.example/").putExtra("title", "Contact"))
        shadowOf(titled.page()).webChromeClient.onReceivedTitle(titled.page(), "Some page")
        assertEquals("Contact", titled.header())
    }

    @Test
    fun theBarsButtonsGoBackReloadAndClose() {
        val activity = open(Intent(app, WebviewActivity::class.java).putExtra("url", "https://faq.example/1"))
        // The shadow is told the page has history before the back tap, and exactly one goBack call
        // is expected after it.
        shadowOf(activity.page()).setCanGoBack(true)
        fun tap(id: Int) = activity.findViewById<View>(id).performClick()

        tap(com.accenture.myrenault.R.id.iv_webview_back)
        assertEquals(1, shadowOf(activity.page()).goBackInvocations)
        tap(com.accenture.myrenault.R.id.iv_webview_refresh)
        assertEquals(1, shadowOf(activity.page()).reloadInvocations)
        tap(com.accenture.myrenault.R.id.iv_webview_close)
        // Close finishes the activity itself, which isFinishing reports.
        assertTrue(activity.isFinishing)
    }
}
