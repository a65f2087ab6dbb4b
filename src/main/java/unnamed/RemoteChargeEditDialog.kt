/*
 * Shows a dialog where the user edits one charge schedule: a start time in 15-minute steps, a
 * duration and the weekdays it applies to. When the user confirms, the host gets one
 * ChargeCalendarItem for each checked day. onAttach injects dependencies and takes the host
 * context as the listener. onViewCreated reads the item passed in the arguments, then sets up the
 * time picker, the duration range, the initial duration, the day toggles and the buttons. The
 * MaintenanceTimeOptions helper is shared state: changing the start time recomputes the allowed
 * durations and reselects the duration index that was picked before.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection

import android.content.Context
import javax.inject.Inject
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TimePicker
import android.widget.ToggleButton
import androidx.databinding.DataBindingUtil
import java.lang.reflect.Field
import java.util.Calendar

/**
 * Dialog used to edit a remote charge schedule
 */
class RemoteChargeEditDialog : BaseDialogFragment2() {
    /**
     * Callbacks to the host. onSuccess receives the list built by setChargeTime, which is empty if
     * no day toggle is checked.
     */
    interface ChargeDialogListener {
        /**
         * When the user validate the charge schedule
         */
         public fun onSuccess(response: List<ChargeCalendarItem>)

        /**
         * When the user cancel the charge schedule
         */
        public fun onCancel()
    }

    /**
     * Used to access to other fragment or activity
     */
    var remoteChargeCalendarListener: ChargeDialogListener? = null

    /**
     * Remote Charge calendar to edit
     */
    private lateinit var remoteChargeEditRequest: ChargeCalendarItem

    /**
     * Databinding
     */
    private lateinit var binding: ChargeScheduleBindingBase

    /**
     * Computes the durations and the time picker values
     */
    private var helper = MaintenanceTimeOptions()

    /**
     * Filled by AndroidSupportInjection in onAttach. It is handed to the binding and to every
     * ChargeCalendarItem the dialog creates.
     */
    @Inject
    lateinit var wording: Map<String, String>

    companion object {
        @JvmStatic
        fun newInstance(chargeCalendar: ChargeCalendarItem): RemoteChargeEditDialog {
            // Stores the item under the key that getData reads back. A dialog created any other
            // way throws in getData.
            return RemoteChargeEditDialog().apply { arguments = Bundle().apply { putParcelable("remote_charge_edit_request", chargeCalendar)} }

        }
    }

    /**
     * Get the charge calendar item
     */
    private fun getData() {
        val bundle = arguments
        remoteChargeEditRequest = bundle?.getParcelable<ChargeCalendarItem>("remote_charge_edit_request")
                ?: throw RuntimeException("Must be provided by using newInstance")
        // This line needs the binding, so getData can only run after onCreateView has inflated it.
        binding.wording = wording
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, com.pelderio.help.R.style.RoundedDialogStyle)
    }

    override fun onAttach(context: Context) {
        injectMembers(context)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without an activity no view is returned. The binding then stays uninitialized and
        // onViewCreated does not run.
        if (activity == null) {
            return null
        } else {
            binding = DataBindingUtil.inflate(inflater, com.accenture.bradeza.R.layout.remote_charge_edit_dialog, container, false)
            return binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.screenView("Program a charge".lowercase(), "Charge planner".lowercase())
        getData()
        manageTimePicker()
        updateDurationPicker()
        initDurationPicker()
        manageDaysButtons()
        manageListener()
    }

    override fun onStart() {
        super.onStart()
        // The size is set in onStart because the dialog window exists by then. It makes the dialog
        // full width and only as tall as its content.
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Inject members use in this fragment
     */
    protected fun injectMembers(context: Context) {
        AndroidSupportInjection.inject(this)
        // The listener must be the host context itself. The check and assignment repeat on every
        // attach.
        if (context !is ChargeDialogListener) {
            throw RuntimeException("$context must implement ChargeDialogListener")
        }
        remoteChargeCalendarListener = context
    }

    /**
     * Checked the days of the charge schedule
     */
    private fun manageDaysButtons() {
        // Days map to toggles out of order, for example Friday uses dayToggle1. setChargeTime must
        // use the same mapping. The edited item's day is locked on and cannot be unchecked; a
        // value outside SUNDAY..SATURDAY locks nothing.
        val dayToggle =
            when (remoteChargeEditRequest.calendarDayOfWeek) {
                Calendar.SUNDAY -> binding.dayToggle4
                Calendar.MONDAY -> binding.dayToggle2
                Calendar.TUESDAY -> binding.dayToggle6
                Calendar.WEDNESDAY -> binding.dayToggle7
                Calendar.THURSDAY -> binding.dayToggle5
                Calendar.FRIDAY -> binding.dayToggle1
                Calendar.SATURDAY -> binding.dayToggle3
                else -> null
            }
        dayToggle?.let {
            it.isClickable = false
            it.isChecked = true
        }
    }

    /**
     * Init the charge duration picker
     */
    private fun initDurationPicker() {
        // Reflection reaches the picker's private text field and removes its input filters. If the
        // field is missing, the exception propagates.
        val selectEditTextField: Field = NumberPicker::class.java.getDeclaredField("mInputText")
        selectEditTextField.isAccessible = true
        val editText = selectEditTextField.get(binding.durationPicker) as EditText
        editText.filters = arrayOfNulls<InputFilter>(0)
        binding.durationPicker?.setFormatter(NumberPicker.Formatter { i ->
            return@Formatter helper.formatDuration(i)
        })

        // A result of -1 means the stored duration is not in the list, so the picker keeps its
        // current value.
        val durationIndex = helper.getFirstIndexDuration(remoteChargeEditRequest.duration)
        if (durationIndex != -1) {
            binding.durationPicker?.value = durationIndex
        }
    }

    /**
     * Set the picker value with the timePicker value
     */
    private fun setDurationPickerValue(value: Int) {
        // value is the index chosen before the list was rebuilt. The helper maps it into the new
        // list, and -1 leaves whatever value the picker has after its range changed.
        val updatedDurationIndex = helper.getUpdatedIndexDuration(value)
        if (updatedDurationIndex != -1) {
            binding.durationPicker?.value = updatedDurationIndex
        }
    }

    /**
     * Update the duration picker
     */
    private fun updateDurationPicker() {
        // The list is rebuilt from the current maximum. For example, 8 durations give a range of
        // 0..7. Disabling wrapping stops scrolling from the longest duration to the shortest.
        helper.fillDurations()
        binding.durationPicker?.minValue = 0
        binding.durationPicker?.maxValue = helper.durations.size - 1
        binding.durationPicker?.wrapSelectorWheel = false
    }

    /**
     * Init the time picker
     */
    private fun manageTimePicker() {
        binding.startTimePicker?.setIs24HourView(true)
        // The minute reported is an index, so index 2 becomes 30 minutes. The duration index is
        // read before updateDurationPicker, because that call resets the picker's range.
        binding.startTimePicker.setOnTimeChangedListener { _, hourOfDay, minute ->
            helper.setMaxDuration(hourOfDay, minute * 15)

            val durationValue = binding.durationPicker?.value!!
            updateDurationPicker()
            setDurationPickerValue(durationValue)
        }
        // Runs after the listener is registered, so the initial time set there goes through that
        // listener too.
        setTimePickerInterval(binding.startTimePicker)
    }

    /**
     * Manage to create the charge calendar
     */
    private fun setChargeTime(): List<ChargeCalendarItem> {
        val durationIndex = binding.durationPicker.value
        // A duration entry that is not numeric becomes 0.
        val duration = helper.durations[durationIndex].toIntOrNull() ?: 0

        val hour: Int
        val minute: Int

        // hour and minute exist only from API 23. Older versions use currentHour and
        // currentMinute.
        if (Build.VERSION.SDK_INT < 23) {
            hour = binding.startTimePicker.currentHour ?: 0
            minute = binding.startTimePicker.currentMinute ?: 0
        } else {
            hour = binding.startTimePicker.hour
            minute = binding.startTimePicker.minute
        }

        // Converts the minute index to minutes. For example, hour 7 with index 3 gives "0745".
        val startTime = String.format("%02d%02d", hour, minute * 15)
        val timeStart = DateUtils2.formatTimeHHmm(startTime, null, null)

        // Every checked day gets an item with the same start time and duration.
        fun toChargeCalendarItem(toggle: ToggleButton, dayOfWeek: Int): ChargeCalendarItem? {
            return if (toggle.isChecked)
                ChargeCalendarItem(
                    timeStart,
                    duration,
                    false,
                    dayOfWeek,
                    wording
                )
            else null
        }

        // Items come out in order from Monday to Sunday, and unchecked days are dropped.
        return listOfNotNull(
            toChargeCalendarItem(binding.dayToggle2, Calendar.MONDAY),
            toChargeCalendarItem(binding.dayToggle6, Calendar.TUESDAY),
            toChargeCalendarItem(binding.dayToggle7, Calendar.WEDNESDAY),
            toChargeCalendarItem(binding.dayToggle5, Calendar.THURSDAY),
            toChargeCalendarItem(binding.dayToggle1, Calendar.FRIDAY),
            toChargeCalendarItem(binding.dayToggle3, Calendar.SATURDAY),
            toChargeCalendarItem(binding.dayToggle4, Calendar.SUNDAY)
        )
    }

    /**
     * Manage listeners
     */
    private fun manageListener() {
        binding.cancelButton.setOnClickListener {
            // Each button notifies the listener, if there is one, and then closes the dialog.
            remoteChargeCalendarListener?.onCancel()
            dismiss()
        }

        binding.validateButton.setOnClickListener {
            val response = setChargeTime()
            remoteChargeCalendarListener?.onSuccess(response)
            dismiss()
        }
    }

    /**
     * Set the time picker interval of time (dialog charge)
     */
    private fun setTimePickerInterval(timePicker: TimePicker?) {
        // Every exception is swallowed. If the minute picker setup fails, the picker keeps its
        // defaults and the initial time may not be applied.
        try {
            // Looks up the platform's internal minute picker by its system id. If it is not found,
            // the range lines do nothing.
            val minutePicker = timePicker?.findViewById(
                Resources.getSystem().getIdentifier("minute", "id", "android")
            ) as NumberPicker?

            minutePicker?.minValue = 0
            // The minute range covers the helper's 15-minute step indexes, with labels supplied by
            // the helper.
            minutePicker?.maxValue = helper.getTimePickerMaxValue()
            minutePicker?.displayedValues = helper.getTimePickerValues().toTypedArray()

            val hour = remoteChargeEditRequest.hour ?: 0
            // The stored minute becomes an index by integer division: 45 and 50 both give 3. A
            // missing minute defaults to 15, which is index 1.
            val minute = (remoteChargeEditRequest.minute ?: 15) / 15

            if (Build.VERSION.SDK_INT < 23) {
                timePicker?.currentHour = hour
                timePicker?.currentMinute = minute
            } else {
                timePicker?.hour = hour
                timePicker?.minute = minute
            }
        } catch (e: Exception) {
            //do nothing.
        }
    }
}
