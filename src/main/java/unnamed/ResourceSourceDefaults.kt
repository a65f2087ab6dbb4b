/*
 * Shared loading steps for ResourceSource implementations: read the named file, parse it, and ask
 * the source's failSafeMethod if that gives nothing. Only IOException and JsonDataException are
 * caught here.
 */
package unnamed

import com.squareup.moshi.JsonDataException
import java.io.IOException

object ResourceSourceDefaults {

    fun <T> retrieveResource(resourceSource: ResourceSource<T>, baseDao: BaseDao, fileName: String, parser: (content: String) -> T?): T? {
        val resourceContent = try {
            baseDao.read(fileName)?.let {
                parser(it)
            }
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }
        // A null from read or from the parser also leads to the fallback.
        return resourceContent ?: resourceSource.failSafeMethod(parser, fileName, baseDao)
    }

    fun <T> failSafeMethod(resourceSource: ResourceSource<T>, parser: (content: String) -> T?, fileName: String, baseDao: BaseDao): T? {
        // Returns null when the asset is missing. Exceptions from this read or from the parser
        // propagate to the caller.
        return baseDao.readAssets(fileName)?.let {
            parser(it)
        }
    }
}
