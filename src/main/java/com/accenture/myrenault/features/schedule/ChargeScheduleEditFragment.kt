/*
 * Lets the user create or edit one charge schedule entry by picking a start time in quarter-hour
 * steps and a duration, then writes it back to a planner view model shared with the host activity.
 * onAttach injects dependencies and requires the host to implement the tracking callback. onCreate
 * loads a copy of the entry at the navigation index and subscribes to planner navigation events.
 * onViewCreated binds the layout and sets up the pickers. Time changes recompute the duration list
 * through MaintenanceTimeOptions, and the submit button folds both pickers into the entry before
 * storing it.
 */
package com.accenture.myrenault.features.schedule

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import com.pelderio.core.utils.time.KamereonTimeFormat
import java.util.Calendar
import java.util.GregorianCalendar
import javax.inject.Inject
import unnamed.ChargeScheduleItem
import unnamed.ChargeScheduleEditFragmentArgs
import unnamed.ChargeTimerBindingBase
import androidx.databinding.DataBindingUtil
import unnamed.DateUtils2
import unnamed.DeleteScheduleDialogFragment
import unnamed.EmptyState
import dagger.android.support.AndroidSupportInjection
import unnamed.MaintenanceTimeOptions
import unnamed.PlannerEvent
import unnamed.NavigateBackEvent
import androidx.core.content.res.ResourcesCompat
import unnamed.ScheduleConfig
import unnamed.ScheduleDaysObservable
import unnamed.SchedulePlannerViewModel2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import unnamed.getOrKey
import androidx.navigation.fragment.navArgs
import unnamed.screenView

class ChargeScheduleEditFragment : Fragment() {

    private val navArgsLazy = navArgs<ChargeScheduleEditFragmentArgs>()
    /**
     * Read lazily, so the first access, in onCreate, must come after the fragment has its
     * arguments.
     */
    val args: ChargeScheduleEditFragmentArgs get() = navArgsLazy.value

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var wording: Map<String, String>
    @Inject
    lateinit var scheduleConfig: ScheduleConfig

    private lateinit var plannerViewModel: SchedulePlannerViewModel2
    private lateinit var item: ChargeScheduleItem
    /**
     * Set in onAttach from the host context and called on start and on submit.
     */
    private var editFragmentTracking: EditFragmentTracking? = null

    private lateinit var binding: ChargeTimerBindingBase
    private lateinit var daysObservable: ScheduleDaysObservable

    /**
     * Holds the duration list and the time-picker labels; a picker value is an index into
     * helper.durations, not a duration itself.
     */
    private var helper: MaintenanceTimeOptions = MaintenanceTimeOptions()

    override fun onAttach(context: Context) {
        // dependency injection
        injectMembers()
        super.onAttach(context)

        // The host must implement EditFragmentTracking; any other host makes attaching throw.
        if (context is EditFragmentTracking) editFragmentTracking = context
        else throw IllegalArgumentException("tracking callback not found")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Access the viewmodel of charge scheduler
        plannerViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(scheduleConfig.vmClass);

        // initialize scheduleItem to edit
        item = plannerViewModel.getScheduleItem(args.chargeIndex)?.copy() ?: ChargeScheduleItem()

        // enable the "delete" menu item if not adding a programmation
        setHasOptionsMenu(args.chargeIndex != -1)

        daysObservable = ScheduleDaysObservable(item)

        // register for navigation event (eg: navigate back when new schedule is erased permantly through deletion dialog)
        plannerViewModel.navigationEventData.observe(this, this::handleNavEvent)
    }

    override fun onStart() {
        super.onStart()
        // track screen on start
        editFragmentTracking?.trackEditFragScrennView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.remote_charge_phase2_edit_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // define new tracking Page when a new programming is started
        activity?.let { activity ->
            activity.screenView("Program a charge".lowercase(), "Charge planner".lowercase())
        }
        // Shows a 1-based number, so index 0 gives "<wording> 1"; a new entry keeps the existing
        // title.
        if (args.chargeIndex >= 0) { // define the correct activity title
            val activity = requireActivity() as? AppCompatActivity
            activity?.supportActionBar?.setTitle("${wording.getOrKey("program_schedule_planner")} ${args.chargeIndex + 1}")
        }

        binding.wording = wording
        binding.scheduleModel = daysObservable
        binding.setEditable(scheduleConfig.hasDuration)

        // pickers configuration
        manageTimePicker()
        updateDurationPicker()
        initDurationPicker()
        // listener configuration
        manageListener()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only reached when onCreate enabled the options menu, that is, when editing an existing
        // entry.
        val item = menu.add(0, R.id.menu_action_delete, 0, wording.getOrKey("delete_cta"))
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        item.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.ic_delete, null))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.menu_action_delete -> {
                // The entry is not removed here; this fragment removes it only when handleNavEvent
                // receives NavigateBackEvent.
                DeleteScheduleDialogFragment().show(requireFragmentManager(), "delete_schedule")
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    protected fun injectMembers() {
        AndroidSupportInjection.inject(this)
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            ChargeScheduleEditFragment()
    }

    /*****************************************
     *          Duration picker
     ******************************************/

    private fun initDurationPicker() {
        // Reaches the picker's private text field by reflection and clears its input filters, so
        // its content is no longer limited by the picker's default filter.
        val field = NumberPicker::class.java.getDeclaredField("mInputText");
        field.isAccessible = true
        val inputText = field.get(binding.durationPicker) as EditText
        inputText.filters = arrayOf()

        // Each index is shown through helper.formatDuration with ":" as separator.
        binding.durationPicker.setFormatter { value -> helper.formatDuration(value, ":") }

        // select the first index matching the item's duration
        helper.getFirstIndexDuration(item.duration).takeIf { it != -1 }?.let { indexDuration ->
            binding.durationPicker.value = indexDuration
        }
    }

    /**
     * Maps the index chosen before the list changed to one in the new list; -1 leaves the picker
     * unchanged.
     */
    private fun setDurationPickerValue(previousDurationPickerValue: Int) {
        helper.getUpdatedIndexDuration(previousDurationPickerValue).takeIf { it != -1 }?.let { indexDuration ->
            binding.durationPicker.value = indexDuration
        }
    }

    private fun updateDurationPicker() {
        helper.fillDurations()
        binding.durationPicker.minValue = 0
        // The range spans exactly the indexes of helper.durations, which setChargeTime relies on
        // when it reads the chosen value.
        binding.durationPicker.maxValue = helper.durations.size - 1
        // prevent the picker from "jumping" incorrectly from min to max
        binding.durationPicker.wrapSelectorWheel = false
    }


    /*****************************************
     *               Time picker
     ******************************************/

    private fun manageTimePicker() {
        binding.startTimePicker.setIs24HourView(true)
        // listener to recalculate durations
        binding.startTimePicker.setOnTimeChangedListener {_, hour, minutes ->
            helper.setMaxDuration(hour, minutes * 15)
            // Read before the range is rebuilt, since a smaller maxValue can clamp the current
            // value.
            val durationPreviousValue = binding.durationPicker.getValue()
            // change available durations
            updateDurationPicker()
            // get the closest value when we decrease the max duration
            setDurationPickerValue(durationPreviousValue)
        }
        setTimePickerInterval(binding.startTimePicker)
    }

    private fun setChargeTime() {
        // A duration string that is not a number is stored as 0.
        val duration: Int = helper.durations.get(binding.durationPicker.value).toIntOrNull() ?: 0
        val hour: Int?
        val minutes: Int?
        if (Build.VERSION.SDK_INT < 23) {
            hour = binding.startTimePicker.currentHour
            minutes = binding.startTimePicker.currentMinute
        } else {
            hour = binding.startTimePicker.hour
            minutes = binding.startTimePicker.minute
        }
        // Only the hour and minute are set, in UTC, so the device time zone does not shift them;
        // hour 22 with index 2 gives 22:30.
        val timeCalendar = GregorianCalendar(DateUtils2.UTC_TIME_ZONE).apply {
            set(Calendar.HOUR_OF_DAY, hour ?: 0)
            set(Calendar.MINUTE, (minutes ?: 0) * 15)
        }
        // final value or update the copy
        item = item.copy(
            startTime = DateUtils2.formatCalendar(timeCalendar, KamereonTimeFormat.SCHEDULE_PHASE2_TIME_FORMAT.timeFormatFallback),
            duration = duration,
            hour = hour ?: 0,
            minute = (minutes ?: 0) * 15
        )
    }

    private fun setTimePickerInterval(timePicker: TimePicker?) {
        try {
            // Looks up the framework's own minute spinner by its system id; if none is found, the
            // range steps are skipped through the null-safe calls.
            val minutePicker = timePicker?.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android")) as NumberPicker?
            minutePicker?.minValue = 0
            minutePicker?.maxValue = helper.getTimePickerMaxValue()
            // After this the spinner value is an index into the helper's labels, not a minute
            // count.
            minutePicker?.displayedValues = helper.getTimePickerValues().toTypedArray()

            val hour = item.hour ?: 0
            // Turns the stored minute back into an index: 45 gives 3, and a missing minute gives
            // 15, so index 1.
            val minute = (item.minute ?: 15) / 15

            if (Build.VERSION.SDK_INT < 23) {
                timePicker?.currentHour = hour
                timePicker?.currentMinute = minute
            } else {
                timePicker?.hour = hour
                timePicker?.minute = minute
            }

        } catch (ignored: Exception) {
        }
    }

    /*****************************************
     *               Listener
     ******************************************/

    private fun manageListener() {
        //don't save button
        binding.confirmButton.setOnClickListener { findNavController().navigateUp() }

        //save button
        binding.submitButton.setOnClickListener {
            editFragmentTracking?.trackEditValidateAction()
            // Must run before setScheduleItem so the stored entry carries the pickers' current
            // values.
            setChargeTime()
            plannerViewModel.setScheduleItem(args.chargeIndex, item)
            // go to back to the summary
            findNavController().navigateUp()
        }
    }

    private fun handleNavEvent(event: PlannerEvent) {
        // NavigateBackEvent removes the entry at this index and then leaves; EmptyState only
        // leaves.
        if (event == NavigateBackEvent) {
            plannerViewModel.removeScheduleItem(args.chargeIndex)
            findNavController().navigateUp()
        } else if (event == EmptyState) {
            findNavController().navigateUp()
        }
    }

    /*****************************************
     *               Tracking
     ******************************************/

    interface EditFragmentTracking{
        fun trackEditValidateAction()
        fun trackEditFragScrennView()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
