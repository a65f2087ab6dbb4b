/*
 * Provides the app's Konfig, loaded on first access from a file whose name ConfService derives
 * from the stored build variant. Loading goes through ResourceSourceDefaults. It reads through the
 * asset reader first and falls back to readAssets with the same parser when that gives nothing.
 * Assigning konfig replaces the cached value, and assigning null makes the next read load again.
 */
package unnamed

import android.content.Context
import com.bradeza.configurator.central.model.configuration.Konfig

open class KonfigRepository private constructor(ctx: Context) : ResourceSource<Konfig> {

    companion object : FactoryBase<KonfigRepository, Context>(::KonfigRepository)

    private val jsonParser = JsonParser()
    private val assetSource = AssetReader(ctx)

    var konfig: Konfig?
        get() = konfigCache.value
        set(value) {
            konfigCache.value = value
        }
    /**
     * The file name is fixed at first load, so a variant stored later has no effect until the
     * cache is cleared.
     */
    private val konfigCache: Cached<Konfig?> = cached {
        val buildUtils = BuildVariantUtils(PreferencesManager.initAndGetInstance(ctx))
        // MoshiProvider2 wraps Konfig in DefaultValueAdapter, so malformed content decodes to null
        // rather than throwing, which then triggers the fallback read.
        retrieveResource(assetSource, ConfService.buildConfFileName(buildUtils)) { content ->
            MoshiProvider2.moshi.adapter(Konfig::class.java).lenient().fromJson(content)
        }
    }

    override fun failSafeMethod(parser: (content: String) -> Konfig?, fileName: String, baseDao: BaseDao): Konfig? {
        return ResourceSourceDefaults.failSafeMethod(this, parser, fileName, baseDao)
    }

    override fun retrieveResource(baseDao: BaseDao, fileName: String, parser: (content: String) -> Konfig?): Konfig? {
        return ResourceSourceDefaults.retrieveResource(this, baseDao, fileName, parser)
    }

}
