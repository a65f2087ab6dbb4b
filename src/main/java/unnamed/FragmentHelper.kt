/*
 * Fragment helpers for implementers: Back dispatch to a container's fragment, lookups by id or
 * tag, and replace transactions; the lookups and the activity replace return null or do nothing
 * when the activity is null.
 */
package unnamed

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface FragmentHelper {
    companion object

    /**
     * Returns false only after popping, when the container's fragment is a BackPressHandler
     * returning true and the back stack has entries; otherwise, including a null activity or a
     * non-handler fragment, returns true.
     */
    fun executeFragmentBackPressed(activity: FragmentActivity?, containerViewId: Int): Boolean {

        val manager = activity?.supportFragmentManager

        // Let the fragment shown in the container handle Back first.
        val fm = manager?.findFragmentById(containerViewId) as? BackPressHandler
        // If it handled it and the back stack is not empty, pop the back stack.
        if (fm?.onBackPressed() == true && (manager?.backStackEntryCount ?: 0) > 0) {
            manager?.popBackStack()
        } else {
            return true
        }
        return false
    }

    fun getFragmentById(activity: FragmentActivity?, @IdRes layoutId: Int): Fragment? {
        val fragment = activity?.supportFragmentManager?.findFragmentById(layoutId)
        return fragment
    }

    fun getFragmentByTag(activity: FragmentActivity?, tag: String?): Fragment? {
        val fragment = activity?.supportFragmentManager?.findFragmentByTag(tag)
        return fragment
    }

    /**
     * commitNow runs the child replace synchronously and adds no back stack entry.
     */
    fun replaceChildFragment(oldFragment: Fragment, @IdRes containerViewId: Int, newFragment: Fragment) {
        oldFragment.childFragmentManager.beginTransaction()
            .replace(containerViewId, newFragment)
            .commitNow()
    }

    fun replaceFragment(activity: FragmentActivity?, @IdRes layoutId: Int, newFragment: Fragment) {

        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.apply {
                isEmpty()
                // The fixed tag lets getFragmentByTag find this fragment later; commit below runs
                // asynchronously.
                replace(layoutId, newFragment, "fragment_tag")
                addToBackStack("fragment_tag")
                commit()
            }

    }
}
