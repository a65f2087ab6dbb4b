/*
 * Starts WebviewActivity with the title and URL as the "title" and "url" extras. open and
 * openWebview only call launch. The receiving screen must read the same two keys.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.pelderio.myrui.activities.WebviewActivity

/**
 * Opens a web page in the app's own web view screen, under the given title.
 */
object WebViewLauncher {

    @JvmStatic
    fun launch(context: Context, title: String?, url: String) {
        context.startActivity(Intent(context, WebviewActivity::class.java)
            .putExtra("title", title)
            .putExtra("url", url))
    }

    @JvmStatic
    fun open(context: Context, title: String?, url: String) = launch(context, title, url)

    @JvmStatic
    fun openWebview(context: Context, title: String?, url: String) = launch(context, title, url)
}
