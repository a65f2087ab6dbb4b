/*
 * Per-state behaviour: how a ReachableButton reacts to a click and how it is drawn.
 */
package unnamed

import com.accenture.myrenault.features.navigation.ui.ReachableButton

interface ReachableButtonBehavior {

    fun handleClick(reachableButton: ReachableButton)

    fun applyState(reachableButton: ReachableButton)
}
