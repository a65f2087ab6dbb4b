/*
 * Helpers for Resource values: a check for success with data of the expected type, merging two
 * list resources, and logging a resource's throwables.
 */
package unnamed

import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status

inline val <reified T> Resource<T>?.isDataSafe : Boolean
    get() = this?.status == Status.SUCCESS && this?.data is T

/**
 * Collects zero, one or two throwables into a list and drops nulls.
 */
infix operator fun Throwable?.plus(throwable: Throwable?): List<Throwable> = when {
    this == null && throwable == null -> listOf()
    this == null -> listOf(throwable!!)
    throwable == null -> listOf(this)
    else -> listOf(this, throwable)
}

/**
 * Joins the data lists with null treated as empty, joins the messages with "::", and takes the
 * status from Status.max.
 */
operator fun <T> Resource<List<T>>.plus(res: Resource<List<T>>): Resource<List<T>> {
    val status = Status.max(this.status, res.status)
    val data = (this.data ?: listOf()) + (res.data ?: listOf())
    val message = this.message + "::" + res.message
    val throwable = this.throwable + res.throwable
    return Resource(status, data, message, throwable)
}

fun <T> Resource<T>.logThrowables(priority: Int) {
    val th = this.throwable
    when {
        // A multi-throwable is unpacked so each inner throwable is logged separately.
        th is Resource.MultiThrowableException ->
            th.throwables.forEach { AppLogger.log(priority, it) }
        th != null -> AppLogger.log(priority, th)
    }
}
