/*
 * Base fragment for a pairing step: it inflates the subclass's layout, calls initView once the
 * view exists, and keeps the host activity as its navigation listener while attached, if the host
 * implements PairCheckNavigator.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class PairingStepFragment: Fragment() {
    var listener: PairCheckNavigator? = null
    protected abstract fun getFragmentLayout(): Int
    protected abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getFragmentLayout(), container, false)
    }

    abstract fun getStepValue(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onAttach(context: Context) {
        // Members are injected before super.onAttach runs; injectMembers is open, so a subclass
        // can replace the injection step.
        injectMembers()
        super.onAttach(context)
        if (context is PairCheckNavigator) {
            listener = context
        }
    }

    open fun injectMembers() {
        AndroidSupportInjection.inject(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so the fragment keeps no reference to its former host.
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
