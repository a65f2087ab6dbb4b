/*
 * Maps each reach button signal to a newly created state. The when is exhaustive over the sealed
 * signal class, so adding a signal does not compile until it is mapped here.
 */
package unnamed

interface ReachButtonTransitions {



    fun handleTransition(reachButtonSignal: ReachButtonSignal): ReachButtonState

    object TransitionResolver {


        /**
         * The transitions argument, passed as the current state, is not read. ReachableSignal
         * leads to LoadingState.
         */
        fun handleTransition(transitions: ReachButtonTransitions, reachButtonSignal: ReachButtonSignal): ReachButtonState {

            StringBuilder("Received ").append(reachButtonSignal)

            return when(reachButtonSignal) {
                is ReachButtonSignal.HiddenSignal -> ReachButtonState.HiddenState()
                is ReachButtonSignal.PrivacyNotSharedSignal -> ReachButtonState.PrivacyNotSharedState()
                is ReachButtonSignal.NoLocationSignal -> ReachButtonState.NoLocationState()
                is ReachButtonSignal.ReachableSignal -> ReachButtonState.LoadingState()
                is ReachButtonSignal.DeployedSignal -> ReachButtonState.DeployedState()
                is ReachButtonSignal.CollapsedSignal -> ReachButtonState.CollapsedState()
            }

        }
    }

}
