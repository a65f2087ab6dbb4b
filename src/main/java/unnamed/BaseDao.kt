/*
 * Stores and reads UTF-8 text files in app-private storage, falling back to a subclass-chosen
 * bundled asset when no stored copy of that name exists.
 */
package unnamed

import android.content.Context
import java.io.File
import java.io.IOException
import java.util.Date

abstract class BaseDao constructor(val context: Context) {

    @Throws(IOException::class)
    open fun store(filename: String, fileContents: String) {
        val fos = context.openFileOutput(filename, Context.MODE_PRIVATE)
        fos.use {
            it.write(fileContents.toByteArray())
        }
    }

    @Throws(IOException::class)
    open fun readFile(filename: String): String {
        val stream = File(context.filesDir, filename).inputStream()
        return stream.bufferedReader().use { it.readText() }
    }

    /**
     * A stored file always wins over the asset, so once store writes a name, read no longer sees
     * the bundled version.
     */
    @Throws(IOException::class)
    open fun read(fileName: String) =
        if (File(context.filesDir, fileName).exists()) readFile(fileName) else readAssets(fileName)

    abstract fun readAssets(assetFileName: String): String

    /**
     * Date(0), the epoch, marks a file that was never stored.
     */
    open fun readDate(fileName: String): Date {
        val file = File(context.filesDir, fileName)
        return if (file.exists()) Date(file.lastModified()) else Date(0)
    }

    open fun fileExists(fileName: String) = File(context.filesDir, fileName).exists()
}
