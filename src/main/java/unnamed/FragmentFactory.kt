/*
 * Maps a FragmentType's tag to a new fragment; three tags share TabsFragment with index arguments
 * 0, 2 and 3.
 */
package unnamed

import dagger.internal.Factory

import androidx.fragment.app.Fragment
import com.accenture.myrenault.features.main.FragmentType

fun FragmentType.makeFragment(): Fragment {
    // Any unlisted tag throws, so each new tag needs a branch here.
    return when (tag) {
        "new-car" -> NewCarFragment.newInstance()
        "car" -> TabsFragment.Factory.newInstance(0)
        "profile" -> TabsFragment.Factory.newInstance(2)
        "help" -> TabsFragment.Factory.newInstance(3)
        "map" -> MapFragment.newInstance()
        else -> throw IllegalStateException("$tag not implemented!")
    }
}
