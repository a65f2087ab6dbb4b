/*
 * Full-screen camera dialog that scans either a VIN or a license plate, chosen by the is_vin_scan
 * argument, which defaults to VIN. Regexes from remote config are passed to the live camera view,
 * which reports detections back through onDetectCarId. A result of the expected type goes to the
 * listener and closes the dialog. Titles and captions come from the injected wording map, and the
 * guide link opens FindVinGuideFragment.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.accenture.myrenault.R
import com.pelderio.one.myrocrlib.models.SearchType
import com.pelderio.one.myrocrlib.views.CustomLiveCameraView

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

open class VinScanFragment : DialogFragment(), CarIdDetectionListener {

    companion object {
        /**
         * The listener is set on the instance and not in arguments, so a fragment that Android
         * recreates from saved state has no listener.
         */
        fun newInstance(listener: OcrSearchListener? = null): VinScanFragment {
            val fragment = VinScanFragment()
            fragment.listener = listener
            return fragment
        }
    }

    @Inject
    open lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    open lateinit var remoteConfig: RemoteConfig
    @Inject
    open lateinit var wording: Map<String, @JvmSuppressWildcards String>

    open lateinit var liveView: CustomLiveCameraView
    open lateinit var tvWhereFindVin: TextView
    open lateinit var tvScanPlace: TextView
    open lateinit var tvScanInstruction: TextView

    /**
     * Defaults to true and is overwritten from arguments in onCreate, before onViewCreated reads
     * it for the toolbar and wording.
     */
    private var isVinScan = true
    private var licensePlateRegex: Regex? = null
    open var listener: OcrSearchListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_ocr_scan, container, false)
        liveView = view.findViewById(R.id.liveView)
        tvWhereFindVin = view.findViewById(R.id.tvWhereFindVin)
        tvScanPlace = view.findViewById(R.id.tvScanPlace)
        tvScanInstruction = view.findViewById(R.id.tvScanInstruction)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        liveView.setDetectListener(this)

        // If regex_vin is missing, no regex config is set on the camera view at all, even when a
        // plate regex exists; a missing plate regex is passed on as null.
        val vinRegex = remoteConfig.getString("regex_vin")?.toRegex(RegexOption.IGNORE_CASE)
        licensePlateRegex = remoteConfig.getString("add_vehicle_per_license_plate")?.toRegex(RegexOption.IGNORE_CASE)
        vinRegex?.let {
            liveView.setRenaultRegex(VinRegexConfig(it, licensePlateRegex,
                mapOf("O" to "0", "o" to "0")
            ))
        }

        view.findViewById<ImageButton>(R.id.right_button).setOnClickListener { dismiss() }

        tvWhereFindVin.setOnClickListener {
            val guideFragment = FindVinGuideFragment.newInstance()
            // showNow adds the guide synchronously, and nothing is shown when the fragment has no
            // fragmentManager.
            fragmentManager?.let { guideFragment.showNow(it, "guide_fragment") }
        }

        setWordings()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, com.pelderio.help.R.style.FullScreenDialogStyle)
        arguments?.let { isVinScan = it.getBoolean("is_vin_scan", true) }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so remoteConfig and wording are set before
        // onViewCreated uses them.
        injectObjects()
        super.onAttach(context)
    }

    override fun onDetectCarId(searchResult: SearchResult2) {
        // Detections of the other type are ignored, and the dialog stays open.
        if (isVinScan && searchResult.searchType == SearchType.VIN
            || !isVinScan && searchResult.searchType == SearchType.LICENSEPLATE) {
            listener?.onOcrSearchResult(searchResult)
            dismiss()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, no result reaches the old listener.
        listener = null
    }

    open fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    private fun setToolbar() {
        ToolbarHelper.setFragmentToolbar(this, view?.findViewById(R.id.fragment_toolbar),
            if (isVinScan)
                wording.getOrKey("ocr_page_title_vin")
            else
                wording.getOrKey("ocr_page_title_licenseplate"))
    }

    private fun setWordings() {
        if (isVinScan) {
            tvWhereFindVin.text = wording.getOrKey("vin_guidance_popin_title_text")
            tvScanPlace.text = wording.getOrKey("ocr_page_body_text_vin")
            tvScanInstruction.text = wording.getOrKey("ocr_page_body_title_vin")
        }
        else if (!isVinScan) {
            // In plate mode the VIN guide link is hidden.
            tvWhereFindVin.visibility = View.GONE
            tvScanPlace.text = wording.getOrKey("ocr_page_body_text_licenseplate")
            tvScanInstruction.text = wording.getOrKey("ocr_page_body_title_licenseplate")
        }
    }

    protected open fun injectObjects() {
        AndroidSupportInjection.inject(this)
    }

}
