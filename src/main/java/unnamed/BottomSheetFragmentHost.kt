/*
 * Hosts one fragment at a time inside a bottom sheet and keeps that fragment in step with the
 * sheet's state. Callers register a factory per tag, then show, hide or toggle by tag. Showing
 * replaces the container's content and expands the sheet, while hiding moves the sheet to hidden
 * and the state callback then removes the fragment named by currentTag. The opened and closed
 * lambdas pass sheet state changes back to the caller.
 */
package unnamed

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetFragmentHost(
    container: View,
    private val fragmentManager: FragmentManager,
    private val onSliderClosed: () -> Unit,
    private val onSliderOpened: () -> Unit
) {

    /**
     * A factory is called only when the fragment manager has no fragment with that tag yet.
     */
    private val registeredFragments = mutableMapOf<String, () -> Fragment>()

    /**
     * Tag of the fragment last shown, cleared on removal; hiding removes by this tag, not by the
     * tag passed to hideFragment.
     */
    private var currentTag: String? = null

    private val containerId: Int = container.id

    private val bottomSheetBehavior: BottomSheetBehavior<View>

    init {
        // The container must be a CoordinatorLayout child that carries a BottomSheetBehavior,
        // otherwise these casts throw during construction.
        bottomSheetBehavior = (container.layoutParams as CoordinatorLayout.LayoutParams).behavior
                as BottomSheetBehavior<View>
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                handleState(newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                /* do nothing */
            }
        })
    }

    private fun handleState(newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> onSliderOpened()
            // Dragging is reported as closed, so a drag that settles back to expanded reports
            // closed and then opened.
            BottomSheetBehavior.STATE_DRAGGING -> onSliderClosed()
            BottomSheetBehavior.STATE_HIDDEN -> {
                onSliderClosed.invoke()
                // Both a swipe-away and a programmatic hide reach this branch, and it removes the
                // current fragment.
                currentTag?.let { internalRemoveFragment(it) }
            }

            else -> { /* do nothing*/
            }
        }
    }

    fun registerFragment(tag: String, initFragment: () -> Fragment) {
        registeredFragments[tag] = initFragment
    }

    fun showFragment(tag: String) {
        internalShowFragment(tag)
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun hideFragment(tag: String) {
        // Setting a state the sheet already has fires no state callback, so an already hidden
        // sheet removes the fragment directly.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            internalRemoveFragment(tag)
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    fun toogleFragment(tag: String) {
        val fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment?.isAdded == true) {
            onSliderClosed()
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            onSliderOpened()
            showFragment(tag)
        }
    }

    private fun internalRemoveFragment(tag: String) {
        fragmentManager.findFragmentByTag(tag)?.let { currentFragment ->
            fragmentManager.beginTransaction().apply {
                remove(currentFragment)
            }.commitAllowingStateLoss()
        }
        // Cleared even when no fragment with the tag was found.
        currentTag = null
    }

    private fun internalShowFragment(tag: String) {
        val fragment = fragmentManager.findFragmentByTag(tag)
            ?: registeredFragments[tag]?.invoke()

        fragment?.let { nextFragment ->
            fragmentManager.beginTransaction().apply {
                replace(containerId, nextFragment, tag)
            }.commitAllowingStateLoss()
        }
        currentTag = tag
    }
}
