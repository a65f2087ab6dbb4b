/*
 * One shared body with no content type, length 0 and an empty source, so reading it yields no
 * bytes.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource

/**
 * The empty body that stands for the answer of a request that returns none (a delete).
 */
object EmptyPatchResponse : ResponseBody() {

    override fun contentType(): MediaType? = null

    override fun contentLength(): Long = 0

    override fun source(): BufferedSource = Buffer()
}
