/*
 * Provides the wording map, loaded on first access from a file that ConfService names for the
 * current build variant. Reading uses WordingAssetSource, with the shared fallback to readAssets.
 * The content is decoded as a generic JSON object, and the cast to Map<String,String> checks no
 * value types.
 */
package unnamed

import android.content.Context

class WordingRepository private constructor(ctx: Context) : ResourceSource<Map<String,String>> {

    override fun failSafeMethod(parser: (content: String) -> Map<String,String>?, fileName: String, baseDao: BaseDao): Map<String,String>? {
        return ResourceSourceDefaults.failSafeMethod(this, parser, fileName, baseDao)
    }

    override fun retrieveResource(baseDao: BaseDao, fileName: String, parser: (content: String) -> Map<String,String>?): Map<String,String>? {
        return ResourceSourceDefaults.retrieveResource(this, baseDao, fileName, parser)
    }

    companion object : FactoryBase<WordingRepository, Context>(::WordingRepository)

    private val jsonParser = JsonParser()
    private val assetSource = WordingAssetSource(ctx)

    var wording: Map<String,String>?
        get() = wordingCache.value
        set(value) {wordingCache.value = value}

    /**
     * Malformed text raises Moshi's JsonEncodingException, an IOException, and a top-level array
     * raises JsonDataException. Both cases fall through to the fallback read.
     */
    private val wordingCache : Cached<Map<String,String>?> = cached{
        val buildUtils = BuildVariantUtils(PreferencesManager.initAndGetInstance(ctx))
        retrieveResource(assetSource, ConfService.buildWordingFileName(buildUtils)){
            content -> MoshiProvider2.moshi.adapter(Map::class.java).lenient().fromJson(content) as Map<String,String>?
        }
    }

}
