/*
 * Reads text files bundled under the configuration asset folder, as BaseDao's fallback source.
 */
package unnamed

import android.content.Context

class AssetReader constructor(context: Context) : BaseDao(context) {

    override fun readAssets(assetFileName: String): String {
        val fos = context.assets.open("configuration/$assetFileName")
        return fos.bufferedReader().use { it.readText() }
    }
}
