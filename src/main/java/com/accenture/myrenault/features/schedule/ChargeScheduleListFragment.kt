/*
 * Shows a list of schedule items taken from a planner view model shared with the host activity.
 * The user can switch items on or off, open one for editing, add one, and post the whole set to
 * the current car. The view model's LiveData streams drive the screen. Item lists decide what is
 * visible, the modification flag rebuilds the options menu so the validate action appears or goes
 * away, planner events decide whether to leave, warn or post, and post results show a loader and
 * then a banner. Injection and a host activity implementing ScheduleTrackingCallback are needed
 * before onCreate fetches the view model.
 */
package com.accenture.myrenault.features.schedule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.CharacterStyle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.accenture.myrenault.R
import com.accenture.myrenault.features.schedule.hvac.HvacInfoActivity
import com.pelderio.shared.facades.Resource
import javax.inject.Inject
import unnamed.CarViewModel3
import unnamed.ChargeScheduleAdapter
import unnamed.ChargeScheduleFragmentDirections
import unnamed.ChargeScheduleItem
import unnamed.ChargeScheduleListener
import unnamed.ChargeSchedulePhase2Binding
import unnamed.EmptyState
import unnamed.FontTextAppearanceSpan
import dagger.android.support.AndroidSupportInjection
import unnamed.LambdaObserver
import unnamed.LoaderDialogFragment
import unnamed.NavigateHomeEvent
import unnamed.PlannerEvent
import unnamed.SaveAndLeaveEvent
import unnamed.ScheduleConfig
import unnamed.SchedulePlannerViewModel2
import unnamed.SnackbarHelper
import unnamed.UnsavedScheduleDialog
import unnamed.ViewTypeItem
import unnamed.flipping
import unnamed.fromHtml
import unnamed.getOrKey

/**
 * Open, and injectMembers is protected open, so a subclass can fill the injected fields another
 * way.
 */
open class ChargeScheduleListFragment : Fragment() {
    /**
     * Scoped to the activity, so every fragment of that activity that asks for the same class gets
     * this instance, and edits survive navigation to the edit screen.
     */
    lateinit var plannerViewModel: SchedulePlannerViewModel2

    @Inject
    lateinit var scheduleConfig: ScheduleConfig

    private var scheduleListTracking: ScheduleTrackingCallback? = null

    @Inject
    lateinit var carListCache: CarViewModel3

    lateinit var binding: ChargeSchedulePhase2Binding

    lateinit var adapter: ChargeScheduleAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var wording: Map<String, String>

    private val chargeScheduleObserver = LambdaObserver<List<ViewTypeItem>> {
        handleItems(it)
    }

    private val hasModificationObserver = LambdaObserver<Boolean> {
        handleHasModification(it)
    }

    private val navEventObserver = LambdaObserver<PlannerEvent> {
        handleNavEvent(it)
    }

    /**
     * Reacts to the state of a post request: loading shows the loader, and both success and error
     * hide it before showing their banner.
     */
    private val srpCallback = object : Resource.Callback<List<ViewTypeItem>> {
        override fun onSuccess(resource: Resource<List<ViewTypeItem>>) {
            hideProgressDialog()
            SnackbarHelper.showSuccessMessage(binding.recyclerView, wording.getOrKey("charge_schedule_edit_success_banner"))
        }

        override fun onLoading(resource: Resource<List<ViewTypeItem>>) {
            showProgressDialog()
        }

        override fun onError(resource: Resource<List<ViewTypeItem>>) {
            hideProgressDialog()
            SnackbarHelper.showErrorMessage(binding.recyclerView, wording.getOrKey(scheduleConfig.postErrorKey))
        }
    }

    private val srpInfosObserver = object : Observer<Resource<List<ViewTypeItem>>>{
        override fun onChanged(t: Resource<List<ViewTypeItem>>?) {
            // Hands each emitted resource to srpCallback.
            t!!.handle(srpCallback)
        }
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so that scheduleConfig and viewModelFactory are set before
        // onCreate reads them.
        injectMembers()
        super.onAttach(context)

        if (context is ScheduleTrackingCallback) {
            scheduleListTracking = context
        } else {
            // Attaching to an activity that lacks the tracking interface stops here with an
            // exception.
            throw IllegalArgumentException("tracking callback not found")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, onPrepareOptionsMenu is never called and the validate action cannot
        // appear.
        setHasOptionsMenu(true)

        // scheduleConfig.vmClass chooses which view model class is created or reused.
        plannerViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[scheduleConfig.vmClass]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = ChargeSchedulePhase2Binding.inflate(inflater, container)
        binding.hasData = scheduleConfig.displayInformationWarning

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ((requireActivity() as? AppCompatActivity)?.supportActionBar)?.setTitle(wording.getOrKey(scheduleConfig.titleKey))

        binding.textViewSubtitle.text = wording.getOrKey("generic_no_result")
        // The list and the empty text stay hidden until handleItems gets the first list.
        binding.textViewSubtitle.flipping(false)
        binding.recyclerView.flipping(false)

        binding.textViewTitle.text = formatWording("hvac_schedule_warning_text", "generic_see_process_cta", binding.textViewTitle)
        // Tapping the separator opens the information screen that the warning text points to.
        binding.separatorView.setOnClickListener { startActivity(Intent(context, HvacInfoActivity::class.java)) }

        adapter = ChargeScheduleAdapter(wording, object : ChargeScheduleListener {
            override fun onActivatedChanged(entity: ChargeScheduleItem, position: Int, value: Boolean) {
                // Only switching an item on is tracked, but every change is written back to the
                // view model at that position.
                if (value) {
                    scheduleListTracking?.trackItemActivation()
                }
                plannerViewModel.setScheduleItem(position, entity)
            }

            override fun onItemClicked(entity: ChargeScheduleItem, position: Int) {
                val directions = ChargeScheduleFragmentDirections.actionListToEdit(position)
                NavHostFragment.findNavController(this@ChargeScheduleListFragment).navigate(directions)
            }
        }, scheduleConfig.hasDuration)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // The fragment itself is the owner here, and it outlives its view, so onDestroyView
        // removes these same observers by hand.
        plannerViewModel.chargeScheduleData.observe(this, chargeScheduleObserver)
        plannerViewModel.hasModificationData.observe(this, hasModificationObserver)
        plannerViewModel.navigationEventData.observe(this, navEventObserver)
        plannerViewModel.srpInfosData.observe(this, srpInfosObserver)

        // A missing current car falls into the else branch, like a car that is not electric.
        val colorId = if (carListCache.getCurrentCar()?.isElectric() == true) {
            R.color.colorZe
        } else {
            R.color.colorRenault

        }
        // API 23 and later use the overload that takes a theme, here null. Older versions only
        // have the one-argument call.
        binding.progressBar.progressTintList =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                resources.getColorStateList(colorId, null)
            } else {
                resources.getColorStateList(colorId)
            }

        initListeners()
    }

    // Joins both wordings with ". " and styles the second one with the highlight appearance.
    private fun formatWording(firstWordingKey: String, secondWordingKey: String, itemView: TextView): SpannedString {
        val sb = SpannableStringBuilder()
        sb.append(wording.getOrKey(firstWordingKey).fromHtml())
        sb.append(". ")
        // Marks where the second wording starts. With a first wording of 7 characters, the span
        // runs from 9 to the end, after the ". ".
        val length = sb.length
        sb.append(wording.getOrKey(secondWordingKey).fromHtml())
        // EXCLUSIVE_EXCLUSIVE keeps text added at either edge of the span from taking on the
        // highlight.
        sb.setSpan(CharacterStyle.wrap(FontTextAppearanceSpan(itemView.context, R.style.OneTextAppearance_MYZE_Blue_Bold, R.font.renaultlife_regular)), length, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return SpannedString.valueOf(sb)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Runs again each time handleHasModification invalidates the menu. Only a true flag adds
        // the validate action; false or null removes it.
        if (plannerViewModel.hasModificationData.value == true) {
            val item = menu.add(Menu.NONE, R.id.menu_action_validate, Menu.NONE, wording.getOrKey("generic_validate"))

            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            item.icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_valid, null)

        } else {
            menu.removeItem(R.id.menu_action_validate)

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_action_validate -> {

                // The VIN is null when there is no current car. The outcome arrives through
                // srpInfosObserver.
                plannerViewModel.postEntities(carListCache.getCurrentCar()?.vin)

                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // These must be the same instances that were passed to observe, or the removal does
        // nothing.
        plannerViewModel.chargeScheduleData.removeObserver(chargeScheduleObserver)
        plannerViewModel.hasModificationData.removeObserver(hasModificationObserver)
        plannerViewModel.navigationEventData.removeObserver(navEventObserver)
        plannerViewModel.srpInfosData.removeObserver(srpInfosObserver)
    }

    protected open fun injectMembers() {
        AndroidSupportInjection.inject(this)
    }

    /**
     * Any non-empty list shows the recycler and hides the "no result" text. The add button counts
     * only ChargeScheduleItem rows. Example: 3 schedules against a maximum of 5 shows the button,
     * and 5 of 5 hides it.
     */
    private fun handleItems(items: List<ViewTypeItem>) {
        binding.progressBar.flipping(false)
        binding.textViewSubtitle.flipping(items.isEmpty())

        binding.recyclerView.flipping(!items.isEmpty())

        binding.addButton.flipping(items.filterIsInstance(ChargeScheduleItem::class.java).size < plannerViewModel.getEntitiesMaxSize())

        adapter.submitList(items)
    }

    private fun initListeners() {
        binding.addButton.setOnClickListener {
            scheduleListTracking?.trackAddSchedule()
            // Opens the same edit destination as a row click, but with -1 in place of a row
            // position.
            val directions = ChargeScheduleFragmentDirections.actionListToEdit(-1)
            NavHostFragment.findNavController(this).navigate(directions)
        }
    }

    /**
     * The flag's value is not used here; onPrepareOptionsMenu reads it again from the view model.
     */
    private fun handleHasModification(ignoreHasModification: Boolean) {
        (requireActivity()).invalidateOptionsMenu()
    }

    private fun handleNavEvent(event: PlannerEvent) {
        when (event) {
            // Leaving with unsaved changes opens the confirmation dialog. Otherwise the activity
            // finishes with RESULT_OK.
            EmptyState -> {
                if (plannerViewModel.hasModificationData.value == true) {

                    UnsavedScheduleDialog().show(requireFragmentManager(), "UNSAVED_FRAGMENT")
                } else {
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
            }
            // Posts just like the validate action, so the loader and the result banner come from
            // srpCallback.
            SaveAndLeaveEvent -> {
                plannerViewModel.postEntities(carListCache.getCurrentCar()?.vin)

            }
            // Finishes without setting a result, unlike the EmptyState path.
            NavigateHomeEvent -> {
                requireActivity().finish()
            }
            else -> Unit
        }
    }

    private fun showProgressDialog() {
        // Uses the child fragment manager, so the loader belongs to this fragment.
        LoaderDialogFragment.showLoader(childFragmentManager)
    }

    private fun hideProgressDialog() {
        LoaderDialogFragment.hideLoader(childFragmentManager)
    }

    /**
     * Implemented by the host activity and checked for in onAttach.
     */
    interface ScheduleTrackingCallback {
        fun trackAddSchedule()
        fun trackItemActivation()
    }

    companion object

}
