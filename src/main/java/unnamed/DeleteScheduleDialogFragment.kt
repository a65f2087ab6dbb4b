/*
 * Shows a non-cancelable confirmation dialog for deleting a schedule. Dependencies are injected in
 * onAttach, the view model comes from the activity scope in onCreate, and the buttons are wired in
 * onViewCreated. Confirming dismisses the dialog, notifies the host's tracking callback and then
 * asks the view model to confirm the deletion; cancel only dismisses.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection
import dagger.internal.Factory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.pelderio.help.R
import com.pelderio.myrui.buttons.MyrRoundedButton
import javax.inject.Inject

class DeleteScheduleDialogFragment: DialogFragment() {

    private var deleteScheduleTracking: DeleteScheduleListener? = null

    interface DeleteScheduleListener {
        fun deleteScheduleTracking()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var scheduleConfig: ScheduleConfig

    @Inject
    @field:WordingType(WordingProviders.WORDING_PRODUCT)
    lateinit var wording: Map<String, String>

    lateinit var plannerViewModel: SchedulePlannerViewModel2


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the @Inject fields are set before onCreate
        // reads viewModelFactory and scheduleConfig.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // A host that does not implement DeleteScheduleListener fails with
        // IllegalArgumentException at attach time.
        deleteScheduleTracking = if (context is DeleteScheduleListener) context else throw IllegalArgumentException("tracking callback not found")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.RoundedDialogStyle)
        // With isCancelable false, a back press or a touch outside does not dismiss the dialog;
        // only the two buttons do.
        isCancelable = false
        val activity = requireActivity()
        // Scoped to the activity, so the dialog gets the same view model instance as other
        // fragments of that activity asking for scheduleConfig.vmClass.
        plannerViewModel = ViewModelProviders.of(activity, viewModelFactory).get(scheduleConfig.vmClass)

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.accenture.myrenault.R.layout.fragment_delete_schedule, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(com.accenture.myrenault.R.id.tv_delete_charge_schedule).text = wording.getOrKey("program_schedule_delete_message")
        requireView().findViewById<MyrRoundedButton>(com.accenture.myrenault.R.id.btn_confirm).text = wording.getOrKey("generic_confirm_cta")

        requireView().findViewById<Button>(com.accenture.myrenault.R.id.btn_cancel).text = wording.getOrKey("generic_cancel")




        requireView().findViewById<MyrRoundedButton>(com.accenture.myrenault.R.id.btn_confirm).setOnClickListener {
            dismiss()
            deleteScheduleTracking?.deleteScheduleTracking()
            plannerViewModel.confirmDeletePlanning()
        }

        requireView().findViewById<Button>(com.accenture.myrenault.R.id.btn_cancel).setOnClickListener {
            dismiss()
        }
    }



    override fun onStart() {
        super.onStart()
        // Set after super.onStart, when the dialog is shown, so the window spans the full width;
        // the ?. calls skip this when there is no dialog or window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
