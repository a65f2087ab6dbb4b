/*
 * Shows one wording text in a fragment. Dependencies are injected on attach, the view binding is
 * inflated in onCreateView, and the text is filled in once the view exists.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import javax.inject.Inject

class HvacScheduleInfoFragment : Fragment() {

    @Inject lateinit var wording: MutableMap<String, String>

    private lateinit var binding: FragmentHvacInfoBinding

    protected fun injectMembers() {
        AndroidSupportInjection.inject(this)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so wording is already set when later lifecycle
        // steps read it.
        injectMembers()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHvacInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textview.text = wording.getOrKey("hvac_schedule_warning_see_process_description")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): Fragment = HvacScheduleInfoFragment()
    }

}
