package unnamed

/**
 * This interface groups together those classes who have two basic methods to obtain and retrieve a certain resource
 */
interface ResourceSource<T> {

    /**
     * Fallback used when the primary read gives nothing. Implementations here read the same file
     * name from assets.
     */
    fun failSafeMethod(parser: (content: String) -> T?, fileName: String, baseDao: BaseDao): T?

    fun retrieveResource(baseDao: BaseDao, fileName: String, parser: (content: String) -> T?): T?

}
