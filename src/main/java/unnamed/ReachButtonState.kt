/*
 * Each state pairs an optional icon resource with how the button is drawn and what a click does.
 * handleTransition hands off to the shared resolver, so the next state depends only on the signal,
 * not on the current state. A click may call the button's init with a follow-up signal, then
 * notify reachableContract. Because reachableContract is nullable, those notifications are skipped
 * when no contract is set.
 */
package unnamed

import android.view.View
import com.accenture.myrenault.R
import com.accenture.myrenault.features.navigation.ui.ReachableButton

sealed class ReachButtonState(val imageResource: Int?) : ReachableButtonBehavior, ReachButtonTransitions {

    override fun handleTransition(reachButtonSignal: ReachButtonSignal): ReachButtonState {

        return ReachButtonTransitions.TransitionResolver.handleTransition(this, reachButtonSignal)
    }


    class CollapsedState: ReachButtonState(R.drawable.ic_reachable_area) {
        /**
         * Sends ReachableSignal, which the resolver turns into LoadingState, and then notifies the
         * contract.
         */
        override fun handleClick(reachableButton: ReachableButton) {
            reachableButton.init(ReachButtonSignal.ReachableSignal)
            reachableButton.reachableContract?.onCollapsedListener()
        }

        override fun applyState(reachableButton: ReachableButton) {
            reachableButton.applyButtonState()
        }
    }

    class DeployedState: ReachButtonState(R.drawable.ic_reachable_area) {
        override fun handleClick(reachableButton: ReachableButton) {
            // Deployed and Loading clicks both send CollapsedSignal before notifying.
            reachableButton.init(ReachButtonSignal.CollapsedSignal)
            reachableButton.reachableContract?.onDeployedListener()
        }

        override fun applyState(reachableButton: ReachableButton) {
            reachableButton.applyButtonState(selected = true)
        }
    }


    /**
     * This state has no icon, and it hides the view with GONE instead of calling applyButtonState.
     */
    class HiddenState: ReachButtonState(null) {
        override fun handleClick(reachableButton: ReachableButton) {
            reachableButton.reachableContract?.onHideListener()
        }

        override fun applyState(reachableButton: ReachableButton) {
            reachableButton.visibility = View.GONE
        }

    }

    /**
     * This state draws no static icon and runs triggerAnimation instead of applyButtonState.
     */
    class LoadingState: ReachButtonState(null) {
        override fun handleClick(reachableButton: ReachableButton) {
            reachableButton.init(ReachButtonSignal.CollapsedSignal)
            reachableButton.reachableContract?.onLoadingListener()
        }

        override fun applyState(reachableButton: ReachableButton) {
            triggerAnimation(reachableButton)
        }

    }

    /**
     * NoLocation and PrivacyNotShared keep their own icons, and a click only notifies the
     * contract, sending no signal.
     */
    class NoLocationState: ReachButtonState(R.drawable.ic_reachable_area_no_reference) {

        override fun applyState(reachableButton: ReachableButton) {
            reachableButton.applyButtonState()
        }

        override fun handleClick(reachableButton: ReachableButton) {
            reachableButton.reachableContract?.onNoLocationListener()
        }
    }

    class PrivacyNotSharedState: ReachButtonState(R.drawable.ic_reachable_area_no_privacy) {

        override fun applyState(reachableButton: ReachableButton) {
            reachableButton.applyButtonState()
        }

        override fun handleClick(reachableButton: ReachableButton) {
            // inform the listener
            reachableButton.reachableContract?.onPrivacyNotSharedListener()
        }

    }


}
