/*
 * Asks the user, in a custom-laid-out dialog, whether to save a charge schedule before leaving,
 * and passes the choice to the host. onAttach injects the wording map and rejects any context that
 * does not implement OnDialogListener. onCreateView inflates the layout, drops the window title
 * and sets a rounded background. onViewCreated then fills every text from wording and wires both
 * buttons. Saving calls onDialogSave and then dismisses the dialog. Leaving only calls
 * onDialogQuit.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection

import android.content.Context
import javax.inject.Inject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.accenture.myrenault.R
import com.pelderio.myrui.buttons.MyrRoundedButton

class UnsavedScheduleDialogFragment : BaseDialogFragment2() {

    companion object {
        @JvmStatic
        fun newInstance(): UnsavedScheduleDialogFragment {
            return UnsavedScheduleDialogFragment()
        }
    }

    /**
     * Set in onAttach; the button handlers rely on it being initialised before any click.
     */
    private lateinit var dialogListener: OnDialogListener
    @Inject
    lateinit var wording: Map<String, String>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Throws a RuntimeException when the attaching context does not implement the listener, so
        // the fragment cannot be shown by a host that ignores the result.
        if (context !is OnDialogListener) {
            throw RuntimeException("$context must implement dialogListener")
        }
        dialogListener = activity as OnDialogListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.unsaved_schedule_dialog, container, false)
        // A window accepts feature requests only before its content is set, so this has to happen
        // while the view is still being created.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.round_corner_shape)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.dlgTitle).setText(wording.getOrKey("charge_schedule_popup_title"))
        view.findViewById<TextView>(R.id.charge_schedule_popup_body).setText(wording.getOrKey("charge_schedule_popup_body"))
        view.findViewById<MyrRoundedButton>(R.id.charge_schedule_save_cta).setText(wording.getOrKey("charge_schedule_save_cta"))
        view.findViewById<Button>(R.id.charge_schedule_popup_leave_cta).setText(wording.getOrKey("charge_schedule_popup_leave_cta"))

        // The host is notified before the dialog is dismissed.
        view.findViewById<MyrRoundedButton>(R.id.charge_schedule_save_cta).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialogListener.onDialogSave()
                this@UnsavedScheduleDialogFragment.dismiss()
            }
        })

        // Unlike the save button, this handler does not dismiss the dialog itself.
        view.findViewById<Button>(R.id.charge_schedule_popup_leave_cta).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialogListener.onDialogQuit()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnDialogListener {
        fun onDialogQuit()
        fun onDialogSave()
    }
}
