/*
 * Shows a titleless confirmation dialog with a warning label, an OK button and a cancel text, all
 * worded from the injected wording map. The hosting activity must implement RemoteCancelListener.
 * onAttach captures the host as the listener, and OK forwards to its onOk while cancel only
 * dismisses the dialog. Injection happens in onAttach, so wording is filled before onViewCreated
 * sets the texts.
 */
package unnamed

import android.content.Context
import javax.inject.Inject
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.instabug.all.R
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_remote_service_cancel.*

/**
 * Simple DialogFragment to display Cancel/Ok dialog on Remotes Services
 *
 */
class RemoteCancelDialog : DialogFragment() {

    // Assigned in onAttach to the host context. Because it is lateinit, reading it before attach
    // throws.
    lateinit var onClickListener: RemoteCancelListener

    interface RemoteCancelListener {
        fun onOk()
    }

    @Inject
    lateinit var wording: Map<String, String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_Dialog_Alert)
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach makes wording available for every later lifecycle step.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        onClickListener = if (context is RemoteCancelListener) {
            context
        } else {
            // Attaching to a host that lacks the listener fails at once, not on the first OK tap.
            throw IllegalArgumentException("Should implement RemoteAlertOnClickListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.accenture.myrenault.R.layout.fragment_remote_service_cancel,
                                container,
                                false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWordings()
        initListeners()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun initWordings() {
        tvCancelLabel.setText(wording.getOrKey("warning_popup_remotes"))
        btnOk.setText(wording.getOrKey("generic_ok"))
        tvCancel.setText(wording.getOrKey("generic_cancel"))
    }

    private fun initListeners() {
        // OK only calls onOk. Nothing on this path dismisses the dialog.
        btnOk
                .setOnClickListener { onClickListener.onOk() }
        tvCancel
                .setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
