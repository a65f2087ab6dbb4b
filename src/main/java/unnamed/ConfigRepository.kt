package unnamed

import okhttp3.ResponseBody
import android.content.Context
import java.util.concurrent.TimeUnit

/**
 * Retrieve configuration from the API or, if unable, from a local cache (updated when possible).
 */
class ConfigRepository(val context: Context, val confService: ConfService,
                       val confDao: AssetReader, val wordingDao: WordingAssetSource) {

    /**
     * Get configuration from remote API and update local cache.
     */
    private fun getConfigFromApi(): hgr<String> {
        // The stored date of the cached file is sent so the service can answer with changes since
        // then.
        return confService.getConfFile(confDao.readDate(confService.configFile))
                .b(hhk<ResponseBody, String>({
                    val content = it.string()
                    confDao.store(confService.configFile, content)
                    // Clearing the parsed konfig forces it to be rebuilt from the content just
                    // stored.
                    KonfigRepository.getInstance(context).konfig = null
                    content
                }))
    }

    /**
     * Get configuration string.
     * Try to get it from backend and update cache.
     * If not possible use cached version.
     */
    fun getConf(connectTimeoutInSec: Long): hgr<String> {
        // The timeout covers only the API call; any failure, including the timeout, falls back to
        // the cached file.
        return getConfigFromApi()
                .a(connectTimeoutInSec, TimeUnit.SECONDS)
                .c(hhk<Throwable, String>({ confDao.read(confService.configFile) }))
    }

    /**
     * Same pattern as getConf: remote wording with a timeout, cached wording file on any error.
     */
    fun getWording(connectTimeoutInSec: Long): hgr<String> {
        return getWordingFromApi()
                .a(connectTimeoutInSec, TimeUnit.SECONDS)
                .c(hhk<Throwable, String>({ wordingDao.read(confService.wordingFile) }))
    }

    private fun getWordingFromApi(): hgr<String> {
        return confService.getWordingFile(wordingDao.readDate(confService.wordingFile))
                .b(object : hhk<ResponseBody, String> {
                    override fun apply(it: ResponseBody): String {
                        val content = it.string()
                        wordingDao.store(confService.wordingFile, content)
                        // Clearing the wording forces it to be reloaded from the newly stored
                        // content.
                        WordingRepository.getInstance(context).wording = null
                        return content
                    }
                })
    }

}
