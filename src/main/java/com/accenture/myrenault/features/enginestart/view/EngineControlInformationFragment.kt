/*
 * Shows an information screen for engine start with two tappable rows, each of which opens its own
 * bottom-sheet dialog. Injection runs in onAttach, so the injected factory and wording map are
 * ready when onCreateView inflates the data-bound layout and binds the shared
 * EngineStartViewModel. onViewCreated then sets the toolbar title, the click listeners and the row
 * labels. All three look views up through view or requireView(), so they only work once the view
 * exists.
 */
package com.accenture.myrenault.features.enginestart.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toolbar

import androidx.fragment.app.Fragment

import com.accenture.myrenault.R

import dagger.android.DispatchingAndroidInjector

import javax.inject.Inject
import javax.inject.Named

import androidx.databinding.DataBindingUtil
import unnamed.EngineStartViewModel
import dagger.android.support.AndroidSupportInjection
import unnamed.InformationBaseBinding
import unnamed.ToolbarHelper2
import androidx.lifecycle.ViewModelProvider
import unnamed.getOrKey
import unnamed.getProviderResource

class EngineControlInformationFragment : Fragment() {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: InformationBaseBinding
    lateinit var viewModel: EngineStartViewModel

    /**
     * The field use-site target puts the qualifier on the backing field, where Dagger reads it to
     * pick the map bound as "wording".
     */
    @field:Named("wording")
    @Inject
    lateinit var wording: Map<String, String>

    /**
     * Returns the injected dispatcher for child fragments; the class implements no injector
     * interface, so this is a plain method rather than an override.
     */
    fun supportFragmentInjector(): dagger.android.AndroidInjector<Fragment> {
        return fragmentInjector
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_engine_control_information,
            container,
            false
        )
        // Uses the injected factory, so this depends on onAttach having run injection first.
        viewModel = getProviderResource(viewModelFactory).provider.get(EngineStartViewModel::class.java)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, following the dagger-android convention, so the
        // fields are filled before any later lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private fun setToolbar() {
        // The toolbar lookup is null-safe, so a null view yields a null toolbar passed to the
        // helper.
        view?.findViewById<Toolbar>(R.id.fragment_toolbar).also {
            ToolbarHelper2.setFragmentToolbar(
                fragment = this,
                toolbar = it,
                titleTxt = wording.getOrKey("engine_start_informations_title")
            )
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        initListeners()
        initWordings()
    }

    private fun initWordings() {
        // Both rows contain a view with the id tv_label, so each label is found inside its own row
        // container; a search from the root would return only the first match.
        requireView().findViewById<View>(R.id.system_style_information)
                .findViewById<TextView>(R.id.tv_label)
                .setText(wording.getOrKey("engine_start_informations_system_styles"))

        requireView().findViewById<View>(R.id.legal_information)
                .findViewById<TextView>(R.id.tv_label)
                .setText(wording.getOrKey("engine_start_informations_lr"))
    }

    private fun initListeners() {
        requireView()
                .findViewById<View>(R.id.system_style_information)
                .setOnClickListener {
                    val bottomSheetFragment =
                            InformationAirConSystemStyleDialogFragment.newInstance()
                    // Registers this fragment as the dialog's target with request code 0, which
                    // the dialog passes back with its result through onActivityResult.
                    bottomSheetFragment.setTargetFragment(this, 0)
                    // The tag names the dialog in the fragment manager, so it can be found there
                    // later.
                    bottomSheetFragment.show(
                            requireFragmentManager(),
                            "InformationAirConSystemStyleDialogFragment"
                    )
                }

        requireView()
                .findViewById<View>(R.id.legal_information)
                .setOnClickListener {
                    val bottomSheetFragment =
                            InformationLegalRequirementsDialogFragment.Factory.newInstance()
                    bottomSheetFragment.setTargetFragment(this, 0)
                    bottomSheetFragment.show(
                            requireFragmentManager(),
                            "InformationLegalRequirementsDialogFragment"
                    )
                }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
