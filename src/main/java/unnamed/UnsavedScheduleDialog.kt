/*
 * Asks whether to save a changed schedule before leaving, as a dialog that can't be cancelled. It
 * shares the planner's view model through the activity and picks the class from the injected
 * ScheduleConfig. Each button dismisses the dialog and then posts a navigation event on the view
 * model. Save also reports to the host's TrackingCallback and posts SaveAndLeaveEvent, while leave
 * posts NavigateHomeEvent.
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

class UnsavedScheduleDialog : DialogFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var wording: MutableMap<String, String>
    @Inject lateinit var scheduleConfig: ScheduleConfig

    lateinit var plannerViewModel: SchedulePlannerViewModel2

    private var saveScheduleTracking: TrackingCallback? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        // The host context must implement TrackingCallback, otherwise attaching fails with an
        // exception.
        saveScheduleTracking = context as? TrackingCallback
            ?: throw IllegalArgumentException("tracking callback not found")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.RoundedDialogStyle)
        // The dialog can't be cancelled, so back presses or outside taps can't close it without a
        // choice.
        setCancelable(false)

        // It is scoped to the activity, so this is the same view model instance the planner screen
        // uses for that class.
        plannerViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(scheduleConfig.vmClass)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
            = inflater.inflate(com.accenture.bradeza.R.layout.unsaved_schedule_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(com.accenture.bradeza.R.id.dlgTitle)!!
            .text = wording.getOrKey("charge_schedule_popup_title")

        requireView().findViewById<TextView>(com.accenture.bradeza.R.id.charge_schedule_popup_body)!!
            .text = wording.getOrKey("charge_schedule_popup_body")

        val ctaGotIt = requireView().findViewById<MyrRoundedButton>(com.accenture.bradeza.R.id.charge_schedule_save_cta)!!
        ctaGotIt.text = wording.getOrKey("charge_schedule_save_cta")

        val ctaGoBack = requireView().findViewById<Button>(com.accenture.bradeza.R.id.charge_schedule_popup_leave_cta)!!
        ctaGoBack.text = wording.getOrKey("charge_schedule_popup_leave_cta")

        ctaGotIt.setOnClickListener {
            dismiss()
            saveScheduleTracking?.trackingSaveSchedule()
            plannerViewModel.saveAndLeave()
        }
        ctaGoBack.setOnClickListener {
            dismiss()
            // Leaving drops the edits: only a navigation event is posted, and nothing is sent.
            plannerViewModel.leaveWithoutSaving()
        }
    }

    override fun onStart() {
        super.onStart()
        // This is set in onStart because the dialog window exists by then; the width fills the
        // screen and the height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The host implements this so a save choice can be tracked.
     */
    interface TrackingCallback {
        fun trackingSaveSchedule()
    }
}
