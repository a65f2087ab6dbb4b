/*
 * Models an asynchronous result as Loading, Success with data, or Error with a throwable; toString
 * names the state and its payload.
 */
package unnamed

sealed class Result2<out T> {
    object Loading : Result2<Nothing>()

    data class Success<T>(val data: T) : Result2<T>()

    data class Error(val throwable: Throwable) : Result2<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$throwable]"
            Loading -> "Loading"
        }
    }
}
