package unnamed

import okhttp3.ResponseBody
import android.content.Context
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Retrieve configuration from the API or, if unable, from a local cache (updated when possible).
 */
class ConfigRepository(val context: Context, val confService: ConfService,
                       val confDao: AssetReader, val wordingDao: WordingAssetSource) {

    /**
     * Get configuration from remote API and update local cache.
     */
    private fun getConfigFromApi(): Single<String> {
        // The stored date of the cached file is sent so the service can answer with changes since
        // then.
        return confService.fetchConfFile(confDao.readDate(confService.confFileName))
                .map(Function<ResponseBody, String>({
                    val content = it.string()
                    confDao.store(confService.confFileName, content)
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
    fun getConf(connectTimeoutInSec: Long): Single<String> {
        // The timeout covers only the API call; any failure, including the timeout, falls back to
        // the cached file.
        return getConfigFromApi()
                .timeout(connectTimeoutInSec, TimeUnit.SECONDS)
                .onErrorReturn(Function<Throwable, String>({ confDao.read(confService.confFileName) }))
    }

    /**
     * Same pattern as getConf: remote wording with a timeout, cached wording file on any error.
     */
    fun getWording(connectTimeoutInSec: Long): Single<String> {
        return getWordingFromApi()
                .timeout(connectTimeoutInSec, TimeUnit.SECONDS)
                .onErrorReturn(Function<Throwable, String>({ wordingDao.read(confService.wordingFileName) }))
    }

    private fun getWordingFromApi(): Single<String> {
        return confService.fetchWordingFile(wordingDao.readDate(confService.wordingFileName))
                .map(object : Function<ResponseBody, String> {
                    override fun apply(it: ResponseBody): String {
                        val content = it.string()
                        wordingDao.store(confService.wordingFileName, content)
                        // Clearing the wording forces it to be reloaded from the newly stored
                        // content.
                        WordingRepository.getInstance(context).wording = null
                        return content
                    }
                })
    }

}
