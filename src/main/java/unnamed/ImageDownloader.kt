/*
 * Synchronously loads an https image into a Bitmap with Glide; other URLs give null.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.webkit.URLUtil
import com.bumptech.glide.Glide
import com.pelderio.shared.R

object ImageDownloader {
    fun download(context: Context, pictureUrl: String?): Bitmap? {
        // submit().get() blocks until the load finishes, so call this off the main thread.
        return if (isUrlValid(pictureUrl)) Glide.with(context)
            .asBitmap()
            .placeholder(R.drawable.ic_rond_notif_place_holder)
            .load(pictureUrl)
            .submit()
            .get() else null
    }

    fun isUrlValid(pictureUrl: String?): Boolean {
        return URLUtil.isHttpsUrl(pictureUrl)
    }
}
