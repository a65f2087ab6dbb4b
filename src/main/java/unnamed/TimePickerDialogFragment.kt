/*
 * Shows a dialog with a TimePicker whose minute column is reduced to four quarter-hour positions,
 * and it reports the chosen time to a TimePickerListener. onCreateView inflates the layout into
 * customView and immediately calls initView. initView sets the labels, the button styling and the
 * click handlers, and it applies the minute interval last. The listener is read only inside
 * initView, so setListener must be called before the view is created; a listener assigned later
 * receives no clicks. OK reports the hour and the minute position multiplied by 15.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import javax.inject.Inject

import com.accenture.myrenault.R
import com.pelderio.myrui.buttons.MyrRoundedButton

/**
 * A fragment that provides a hour/minute TimePicker
 */
internal class TimePickerDialogFragment : BaseDialogFragment2() {

    /**
     * To inject
     */
    @Inject
    lateinit var wording: Map<String, String>

    /**
     * The custom view
     */
    lateinit var customView: View

    /**
     * The listener
     */
    var timePickerDialogInterface: TimePickerListener? = null

    /**
     * The companion object
     */
    companion object {
        /**
         * JvmStatic exposes the factory as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance(): TimePickerDialogFragment = TimePickerDialogFragment()
    }

    /**
     * Injects the dependencies before attaching
     */
    override fun onAttach(context: Context) {
        // The wording map must be injected before onCreateView runs initView, which reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * customView is assigned here. Any code touching it earlier fails, because it is lateinit.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        customView = inflater.inflate(R.layout.timedialog, container, false)
        initView()
        return customView
    }

    /**
     * Init the view of the custom view
     */
    fun initView() {
        // The 12 or 24 hour display follows the device's time format setting.
        customView.findViewById<TimePicker>(R.id.time_picker).setIs24HourView(DateFormat.is24HourFormat(context))
        updateUILabel()
        setButton()

        // If no listener is set yet, no click handlers are attached at all.
        timePickerDialogInterface?.let { timePickerListener ->
            customView.findViewById<TextView>(R.id.time_picker_title_info).setOnClickListener {
                timePickerListener.onInfo()
            }
            customView.findViewById<MyrRoundedButton>(R.id.timer_picker_cancel).setOnClickListener { timePickerListener.onCancel() }
            customView.findViewById<MyrRoundedButton>(R.id.timer_picker_ok).setOnClickListener {
                // On API levels below M, the deprecated currentHour and currentMinute are read;
                // hour and minute exist only from M onward.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    timePickerListener.onSuccess(customView.findViewById<TimePicker>(R.id.time_picker).currentHour, customView.findViewById<TimePicker>(R.id.time_picker).currentMinute)
                } else {
                    timePickerListener.onSuccess(customView.findViewById<TimePicker>(R.id.time_picker).hour, customView.findViewById<TimePicker>(R.id.time_picker).minute)
                }
            }
        }

        // setOnClickListener replaces earlier handlers, so these registrations are the ones that
        // stay active.
        timePickerDialogInterface?.let { timePickerListener ->
            customView.findViewById<TextView>(R.id.time_picker_title_info).setOnClickListener {
                timePickerListener.onInfo()
            }
            customView.findViewById<MyrRoundedButton>(R.id.timer_picker_cancel).setOnClickListener { timePickerListener.onCancel() }
            customView.findViewById<MyrRoundedButton>(R.id.timer_picker_ok).setOnClickListener {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // After setTimePickerInterval, the minute value is a position from 0 to 3. For
                    // example, position 2 is reported as 30.
                    timePickerListener.onSuccess(customView.findViewById<TimePicker>(R.id.time_picker).currentHour, customView.findViewById<TimePicker>(R.id.time_picker).currentMinute * 15)
                } else {
                    timePickerListener.onSuccess(customView.findViewById<TimePicker>(R.id.time_picker).hour, customView.findViewById<TimePicker>(R.id.time_picker).minute * 15)
                }
            }
        }

        // Done after the handlers are set. It also resets the minute to the first position.
        setTimePickerInterval(customView.findViewById<TimePicker>(R.id.time_picker))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // No title feature is requested before the dialog is returned and content is attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /**
     * Update the custom View with the wordings
     */
    private fun updateUILabel() {
        // Missing keys fall back through getOrKey.
        customView.findViewById<TextView>(R.id.time_picker_title_info).text = wording.getOrKey("climate_ze_title")
        customView.findViewById<TextView>(R.id.time_picker_info_text).text = wording.getOrKey("climate_ze_subtitle")
        customView.findViewById<MyrRoundedButton>(R.id.timer_picker_cancel).text = wording.getOrKey("generic_cancel")
        customView.findViewById<MyrRoundedButton>(R.id.timer_picker_ok).text = wording.getOrKey("generic_validate")
    }

    /**
     * Update the buttons with the electric theme
     */
    private fun setButton() {
        // Both buttons use the electric theme. Cancel is light and OK is not, which tells them
        // apart.
        customView.findViewById<MyrRoundedButton>(R.id.timer_picker_cancel).isElectric = true
        customView.findViewById<MyrRoundedButton>(R.id.timer_picker_cancel).isLight = true
        customView.findViewById<MyrRoundedButton>(R.id.timer_picker_ok).isElectric = true
        customView.findViewById<MyrRoundedButton>(R.id.timer_picker_ok).isLight = false
    }

    /**
     * Set the timerpickerlistener for callbacks
     */
    fun setListener(listener: TimePickerListener) {
        // Only effective if called before onCreateView.
        this.timePickerDialogInterface = listener
    }

    /**
     * Update the minute values in the picker to force the 15 minute step increments
     */
    private fun setTimePickerInterval(timePicker: TimePicker) {
        try {
            // Looks up the platform's internal NumberPicker for minutes by its system id name. If
            // it is absent or of another type, the cast throws and the catch block keeps the
            // default picker.
            val minutePicker = timePicker.findViewById<View>(Resources.getSystem().getIdentifier("minute", "id", "android")) as NumberPicker
            val minuteInterval = 15

            minutePicker.minValue = 0
            // Four positions, 0 to 3, one for each label built below.
            minutePicker.maxValue = 3
            val displayedValues = ArrayList<String>()
            run {
                var i = 0
                while (i < 60) {
                    // The labels come out as "00", "15", "30" and "45", so their count matches
                    // maxValue + 1.
                    displayedValues.add(String.format("%02d", i))
                    i += minuteInterval
                }
            }
            minutePicker.displayedValues = displayedValues.toTypedArray()

            // Minute 0 selects the first position, so the picker never starts on a position
            // outside 0 to 3.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                timePicker.currentMinute = 0
            } else {
                timePicker.minute = 0
            }
        } catch (e: Exception) {
            // The default minute picker is kept
        }

    }

    /**
     * Only delegates to the superclass; no view references are released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
