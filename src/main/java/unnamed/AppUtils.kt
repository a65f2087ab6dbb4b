/*
 * Thin static wrappers for Java callers. A null context makes sendMail do nothing, and safeList
 * returns the given list itself, not a copy, when it is not null.
 */
package unnamed

import android.content.Context

/**
 * Help-screen shortcuts: a mail to the contact address, a web page in the app's web view, and a
 * null list read as empty.
 */
object AppUtils {

    @JvmStatic
    fun sendMail(context: Context?, recipient: String, subject: String?) {
        context?.let { MailHelper.sendMail(it, recipient, subject) }
    }

    @JvmStatic
    fun openWebView(context: Context, title: String?, url: String) = WebViewLauncher.launch(context, title, url)

    @JvmStatic
    fun <T> safeList(list: List<T>?): List<T> = list ?: emptyList()
}
