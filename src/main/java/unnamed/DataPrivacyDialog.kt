/*
 * Shows a privacy notice dialog whose texts come from an injected wording map and whose title ends
 * with a formatted date passed in the arguments. newInstance packs whether the car is electric,
 * and that date, into the argument bundle; onViewCreated reads them back, fills the views and
 * wires the buttons. Injection runs in onAttach before super, so the wording map is set before
 * onCreateView and onViewCreated use it. The OK button dismisses the dialog, and the see-process
 * text opens IviSeeProcessActivity with the bundle from its bundleForDataPrivacy.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.accenture.myrenault.R
import com.accenture.myrenault.features.accesspairing.ivi.IviSeeProcessActivity
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.myrui.buttons.MyrRoundedButton

class DataPrivacyDialog : BaseDialogFragment2() {

    @Inject
    lateinit var wording: Map<String, String>

    protected fun injectMembers() {
        AndroidSupportInjection.inject(this)
    }

    override fun onAttach(context: Context) {
        injectMembers()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a frameless rounded style from the help module; it is set in onCreate so that it
        // applies before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, com.pelderio.help.R.style.RoundedDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_data_privacy_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle or key yields false, so the OK button gets isElectric false.
        val isElectric = arguments?.getBoolean(ARG_IS_VEHICLE_ELECTRIC, false) ?: false
        val privacyModeLastUpdate = arguments?.getString(ARG_PRIVACYMODELASTUPDATE)
        requireView().findViewById<ImageView>(R.id.image_info)
                .setImageResource(R.drawable.ic_warning_data_privacy)
        onDataPrivacyAvailable(privacyModeLastUpdate)
        requireView().findViewById<MyrRoundedButton>(R.id.bt_ok).isElectric = isElectric
        requireView().findViewById<MyrRoundedButton>(R.id.bt_ok).apply {
            text = wording.getOrKey("generic_understood_cta")
        }
        // dismissAllowingStateLoss lets the dismissal go ahead even after the host has saved its
        // state.
        requireView().findViewById<MyrRoundedButton>(R.id.bt_ok).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun onDataPrivacyAvailable(privacyModeLastUpdate: String?) {
        // The date follows the HTML-converted title after one space; with no date, the title keeps
        // a trailing space.
        requireView()
                .findViewById<TextView>(R.id.tv_title)
                .text = "${wording.getOrKey("data_privacy_popin_title").fromHtml()} ${privacyModeLastUpdate
                ?: ""}"
        requireView()
                .findViewById<TextView>(R.id.tv_description)
                .text = wording.getOrKey("data_privacy_popin_description").fromHtml()
        requireView()
                .findViewById<TextView>(R.id.tv_see_process)
                .text = wording.getOrKey("data_privacy_process_cta")

        requireView()
                .findViewById<TextView>(R.id.tv_see_process)
                .setOnClickListener {
                    Intent(activity, IviSeeProcessActivity::class.java).apply {
                        putExtras(IviSeeProcessActivity.bundleForDataPrivacy())
                    }.also {
                        startActivity(it)
                    }
                }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val ARG_IS_VEHICLE_ELECTRIC = "is_vehicle_electric"
        const val ARG_PRIVACYMODELASTUPDATE: String = "privacyModeLastUpdate"

        /**
         * A null car stores false for the electric flag, and DateUtils3.formatDate receives null.
         */
        fun newInstance(car: Car?) = DataPrivacyDialog().apply {
            arguments = bundleOf(
                    ARG_IS_VEHICLE_ELECTRIC to (car?.isElectric() == true),
                    ARG_PRIVACYMODELASTUPDATE to DateUtils3.formatDate(car?.privacyModeLastUpdate)
            )
        }
    }
}
