/*
 * Turns a URL into a queued system download; the call returns at once and the download manager
 * does the rest.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/**
 * Downloads a notice file into the public Downloads folder through the system download manager,
 * which shows the progress and opens the file from its notification once it is complete.
 */
object FileOpener {

    @JvmStatic
    fun open(context: Context?, url: String) {
        val uri = Uri.parse(url)
        // A URL with no path segment gets the name notice.pdf, which is also the notification
        // title.
        val name = uri.lastPathSegment ?: "notice.pdf"
        val request = DownloadManager.Request(uri)
            .setTitle(name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
        (context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?)?.enqueue(request)
    }
}
