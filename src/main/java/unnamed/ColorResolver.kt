/*
 * Three names give the same result: getColor calls ResourcesCompat with a null theme and the other
 * two delegate to it. @JvmStatic lets Java call them as static methods.
 */
package unnamed

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

/**
 * Reads a colour resource as an ARGB value, for views and screens that hold only their Resources
 * (no theme is applied).
 */
object ColorResolver {

    @JvmStatic
    fun getColor(resources: Resources, @ColorRes id: Int): Int = ResourcesCompat.getColor(resources, id, null)

    @JvmStatic
    fun resolve(resources: Resources, @ColorRes id: Int): Int = getColor(resources, id)

    @JvmStatic
    fun resolveColor(resources: Resources, @ColorRes id: Int): Int = getColor(resources, id)
}
