/*
 * Full-screen dialog that shows where to find the VIN: it inflates a data-bound layout, sets a
 * toolbar title and two captions from the injected wording map, and binds a grey-card image URL
 * built from the build language and country. Dependencies are injected in onAttach, so wording and
 * buildUtils are set before onCreateView. The binding is created in onCreateView and only read
 * afterwards, in onActivityCreated, once the view exists.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.accenture.myrenault.R

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

open class FindVinGuideFragment : DialogFragment() {

    companion object {
        fun newInstance(): FindVinGuideFragment {
            return FindVinGuideFragment()
        }
    }

    @Inject
    open lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    open lateinit var wording: Map<String, @JvmSuppressWildcards String>
    @Inject
    open lateinit var buildUtils: BuildVariantUtils

    open lateinit var binding: VehicleImageBinding

    open fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    /**
     * Looks the toolbar up in the fragment view, so it only works once onViewCreated has a view to
     * search.
     */
    private fun setToolbar() {
        ToolbarHelper.setFragmentToolbar(
            this, view?.findViewById(R.id.fragment_toolbar), wording.getOrKey("vin_guidance_popin_title_text"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_find_vin_guide, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        view.findViewById<ImageButton>(R.id.right_button).setOnClickListener { dismiss() }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setImageUrl(getImageUrl())
        setWordings()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, com.pelderio.help.R.style.FullScreenDialogStyle)
    }

    protected open fun injectObjects() {
        AndroidSupportInjection.inject(this)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so every lateinit field is set before any later
        // lifecycle step reads it.
        injectObjects()
        super.onAttach(context)
    }

    open fun getImageUrl(): String {
        val language = buildUtils.buildLanguage
        val country = buildUtils.buildCountry

        // For example, language fr and country FR give a URL ending in grey_card_fr_FR.jpg.
        return "https://static-assets.example/assets/greycards/grey_card_${language}_${country}.jpg"
    }

    open fun setWordings() {
        // requireView throws if this is called before the view exists or after it has been
        // destroyed.
        val tvGuideDocument = requireView().findViewById<TextView>(R.id.tvGuideDocument)
        tvGuideDocument.text = wording.getOrKey("vin_guidance_popin_header_text")
        val tvGuideWindShield = requireView().findViewById<TextView>(R.id.tvGuideWindShield)
        tvGuideWindShield.text = wording.getOrKey("vin_guidance_popin_centered_text")
    }

}
