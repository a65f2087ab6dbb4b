package unnamed

import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base for car step fragments. Subclasses supply the layout, view setup and step number.
 */
abstract class BaseCarFragment : Fragment() {

    /**
     * Set by AndroidSupportInjection in onAttach.
     */
    @Inject
    lateinit var carListCache: CarViewModel3

    /**
     * Show layout on screen
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(getFragmentLayout(), container, false)

        return view
    }

    /**
     * When view is created, we set up all views and listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs after the view exists, so subclasses can call requireView there.
        initView()
    }

    /**
     * Get layout for current fragment
     */
    @LayoutRes
    protected abstract fun getFragmentLayout(): Int

    /**
     * Set view and related behaviors
     */
    protected abstract fun initView()

    /**
     * Return step value for current step
     */
    abstract fun getStepValue(): Int

    /**
     * Injection precedes super.onAttach so carListCache and subclass fields are ready before view
     * creation.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
