/*
 * Every entry point funnels into println, which writes to logcat and then hands each tree the
 * priority and a "tag: message" line. For example, d("x") gives the trees (Log.DEBUG, "MyRenault:
 * x").
 */
package unnamed

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's log: each line goes to logcat and to every planted [Tree] (the Crashlytics tree keeps
 * warnings and errors).
 */
object AppLogger {

    private const val DEFAULT_TAG = "MyRenault"

    /**
     * The list is copy-on-write, so each log call walks a snapshot and a tree planted during a
     * call takes effect from the next line.
     */
    private val trees = CopyOnWriteArrayList<Tree>()

    abstract class Tree {
        abstract fun log(priority: Int, str: String)
    }

    /** A logger bound to one tag. */
    class Logger(private val tag: String) {
        fun e(message: String) = println(Log.ERROR, tag, message)

        fun warning(message: String) = println(Log.WARN, tag, message)
    }

    @JvmStatic
    fun plant(tree: Tree) {
        // There is no duplicate check, so planting the same tree twice makes it receive every line
        // twice.
        trees.add(tree)
    }

    @JvmStatic
    fun log(priority: Int, throwable: Throwable) =
        println(priority, DEFAULT_TAG, Log.getStackTraceString(throwable))

    @JvmStatic
    fun d(message: String) = println(Log.DEBUG, DEFAULT_TAG, message)

    @JvmStatic
    fun getLogger(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun forTag(tag: String): Logger = Logger(tag)

    private fun println(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
        trees.forEach { it.log(priority, "$tag: $message") }
    }
}
