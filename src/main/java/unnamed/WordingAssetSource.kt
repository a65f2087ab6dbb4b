/*
 * Reads text files bundled under the wording asset folder, as BaseDao's fallback when nothing is
 * stored.
 */
package unnamed

import android.content.Context

class WordingAssetSource(context: Context) : BaseDao(context) {

    override fun readAssets(assetFileName: String): String {
        val fos = context.assets.open("wording/$assetFileName")
        return fos.bufferedReader().use { it.readText() }
    }
}
