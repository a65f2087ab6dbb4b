/*
 * Lazily builds one shared instance with double-checked locking; later arguments are ignored and
 * the creator is dropped after use.
 */
package unnamed

open class FactoryBase<T : Any, in A>(creator: A.() -> T) {

    @Volatile
    private var instance: T? = null
    private var creator: (A.() -> T)? = creator

    fun getInstance(arg: A): T {
        return instance ?: synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                creator = null
            }
        }
    }
}
