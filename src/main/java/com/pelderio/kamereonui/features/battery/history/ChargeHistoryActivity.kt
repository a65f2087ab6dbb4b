/*
 * Shows a month-by-month charge history for the current car, with a header of monthly totals and a
 * list of individual charges below it. A summary covering the whole range is requested first. When
 * it arrives, it fills the helper, the header is redrawn and detail for the selected month is
 * requested. Buttons and swipes on the header move the helper's selected month, redraw the header
 * and request detail again. Detail results are applied only if their start and end match the
 * selected month, so late responses for other months are dropped.
 */
package com.pelderio.kamereonui.features.battery.history

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelderio.kamereonui.R
import com.pelderio.kamereonui.features.battery.history.models.HistoryItemState
import com.pelderio.shared.analytics.ScreenView
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import dagger.android.AndroidInjection
import javax.inject.Inject
import unnamed.ActivityChargeHistoryBinding
import unnamed.BaseActivity
import unnamed.CarViewModel3
import unnamed.ChargeDetailResult
import unnamed.ChargeHistoryAdapter
import unnamed.ChargeHistoryHelper
import unnamed.ChargeHistoryItem
import unnamed.ChargeViewModel3
import unnamed.ChargeSummaryEntity
import unnamed.SwipeDetector
import unnamed.ToolbarHelper
import unnamed.getOrKey
import unnamed.screenView

class ChargeHistoryActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var carListCache: CarViewModel3
    @Inject lateinit var wording: Map<String, String>
    @Inject lateinit var helper: ChargeHistoryHelper

    lateinit var binding: ActivityChargeHistoryBinding

    private var chargeHistoryDetailsListAdapter: ChargeHistoryAdapter? = null
    private lateinit var chargeHistoryViewModel: ChargeViewModel3

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModelFactory and the other fields are
        // set before the view model lookup below uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        chargeHistoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(ChargeViewModel3::class.java)

        // Both observers are registered before initData starts the first summary request, so that
        // request's results reach the callbacks.
        chargeHistoryViewModel.chargeDetailResult.observe(this, Observer { it.handle(chargeDetailCallback) })
        chargeHistoryViewModel.chargeSummaryResult.observe(this, Observer { it.handle(chargeSummaryCallback) })

        initView()
        initData()
    }

    override fun onStart() {
        super.onStart()
        screenView(ScreenView.ChargeHistory)
    }

    /**
     * Steps the helper back one month, redraws the header and requests that month's detail; this
     * method does no bounds check itself, and the swipe listener checks hasPreviousItem before
     * calling it.
     */
    fun onPreviousCalendarDate() {
        helper.previous()
        updateUI()
        updateChargeDetail()
    }

    fun onNextCalendarDate() {
        helper.next()
        updateUI()
        updateChargeDetail()
    }

    private fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charge_history)

        ToolbarHelper.setStandardToolbar(this, binding.toolbar, wording.getOrKey("charge_history_title"))

        binding.wording = wording
        binding.activity = this

        chargeHistoryDetailsListAdapter = ChargeHistoryAdapter(wording)
        // The list's refresh action requests the whole summary again rather than only the current
        // month's detail.
        chargeHistoryDetailsListAdapter?.onRefresh = { getChargeSummary() }
        binding.recyclerView.adapter = chargeHistoryDetailsListAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // A right swipe goes to the previous month and a left swipe to the next; the has*Item
        // guards make a swipe past either end do nothing.
        binding.monthlyHeader.root.setSwipeListener(object : SwipeDetector.OnSwipeListener {
            override fun onRightSwipe() {
                if (helper.hasPreviousItem()) {
                    onPreviousCalendarDate()
                }
            }

            override fun onLeftSwipe() {
                if (helper.hasNextItem()) {
                    onNextCalendarDate()
                }
            }
        })
    }

    private fun initData() {
        updateUI()
        getChargeSummary()
    }

    private fun updateUI() {
        val currentChargeSummary = helper.currentChargeSummary

        binding.monthlyHeader.viewModel = currentChargeSummary
        // A null total shows the error wording instead of an empty label.
        binding.monthlyHeader.totalChargesNumberLabel.text = currentChargeSummary.totalChargesNumber?.let { "$it" } ?: wording.getOrKey("battery_status_error")
        // The total is in minutes and is shown as hours:minutes, e.g. 125 becomes "2:05" and 60
        // becomes "1:00".
        binding.monthlyHeader.totalChargesDurationLabel.text = currentChargeSummary.totalChargesDuration?.let { durationTotalMin ->
            val minutes = (durationTotalMin % 60).let { if (it < 10) "0$it" else "$it" } // make sure there are two minute digits
            "${durationTotalMin / 60}:$minutes" // hours : minutes
        } ?: wording.getOrKey("battery_status_error")

        // INVISIBLE rather than GONE keeps each arrow's space, so the header layout does not shift
        // at the first or last month.
        binding.monthlyHeader.previousButton.visibility = if (helper.hasPreviousItem()) View.VISIBLE else View.INVISIBLE
        binding.monthlyHeader.nextButton.visibility = if (helper.hasNextItem()) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Detail loading follows the summary's state: SUCCESS fetches detail and LOADING shows a
     * loading row. ERROR shows an error row only when helper.isLastMonth() is true and fetches
     * detail otherwise. No summary value at all shows an error row.
     */
    private fun updateChargeDetail() {
        val value = chargeHistoryViewModel.chargeSummaryResult.value
        if (value != null) {
            when (value.status) {
                Status.SUCCESS -> getChargeDetail()
                Status.LOADING -> chargeHistoryDetailsListAdapter?.submitList(listOf(ChargeHistoryItem(itemState = HistoryItemState.LOADING)))
                Status.ERROR -> {
                    if (helper.isLastMonth()) {
                        chargeHistoryDetailsListAdapter?.submitList(listOf(ChargeHistoryItem(itemState = HistoryItemState.ERROR)))
                    } else {
                        getChargeDetail()
                    }
                }
            }
        } else {
            chargeHistoryDetailsListAdapter?.submitList(listOf(ChargeHistoryItem(itemState = HistoryItemState.ERROR)))
        }
    }

    private fun getChargeDetail() {
        val (start, end) = helper.currentChargeDetailBounds
        val vin = carListCache.getCurrentCar()?.vin ?: ""
        // The request carries start and end, which come back in ChargeDetailResult and are
        // compared by checkResult.
        chargeHistoryViewModel.getChargeDetail(vin, helper.currentChargeSummary, start, end)
    }

    private fun getChargeSummary() {
        // The summary uses helper.chargeSummaryBounds, while detail uses the narrower
        // currentChargeDetailBounds of the selected month.
        val (start, end) = helper.chargeSummaryBounds
        val vin = carListCache.getCurrentCar()?.vin ?: ""
        chargeHistoryViewModel.getChargeSummary(vin, start, end)
    }

    private val chargeDetailCallback = object : Resource.Handler<ChargeDetailResult> {
        override fun onSuccess(resource: Resource<ChargeDetailResult>) {
            // A resource without data is ignored in this state and the two below, so the list
            // keeps its previous rows.
            resource.data?.run {
                if (checkResult(this)) {
                    // A null or empty item list becomes a single NO_DATA row, so the list is never
                    // left blank.
                    chargeHistoryDetailsListAdapter?.submitList(items?.takeIf { it.isNotEmpty() } ?: listOf(ChargeHistoryItem(itemState = HistoryItemState.NO_DATA)))
                }
            }
        }

        override fun onLoading(resource: Resource<ChargeDetailResult>) {
            resource.data?.run {
                if (checkResult(this)) {
                    chargeHistoryDetailsListAdapter?.submitList(listOf(ChargeHistoryItem(itemState = HistoryItemState.LOADING)))
                }
            }
        }

        override fun onError(resource: Resource<ChargeDetailResult>) {
            resource.data?.run {
                if (checkResult(this)) {
                    chargeHistoryDetailsListAdapter?.submitList(listOf(ChargeHistoryItem(itemState = HistoryItemState.ERROR)))
                }
            }
        }

        // Ignores results that belong to a period other than the one currently shown
        private fun checkResult(data: ChargeDetailResult): Boolean {
            // Example: the user moves from month A to month B while A's request is still running;
            // A's late result carries A's bounds, which differ from B's current bounds, so it is
            // discarded.
            val (start, end) = helper.currentChargeDetailBounds
            return data.start == start && data.end == end
        }
    }

    private val chargeSummaryCallback = object : Resource.Handler<List<ChargeSummaryEntity>> {
        override fun onSuccess(resource: Resource<List<ChargeSummaryEntity>>) {
            // setItems must run before updateUI, which reads helper.currentChargeSummary.
            // updateChargeDetail then reads the summary LiveData's value to decide whether to
            // fetch detail.
            helper.setItems(resource.data)
            updateUI()
            updateChargeDetail()
        }

        override fun onLoading(resource: Resource<List<ChargeSummaryEntity>>) {
            chargeHistoryDetailsListAdapter?.submitList(listOf(ChargeHistoryItem(itemState = HistoryItemState.LOADING)))
        }

        override fun onError(resource: Resource<List<ChargeSummaryEntity>>) {
            // Data that comes with an error still fills the helper and header; without data, only
            // the two total labels show the error wording. In both cases the list shows an error
            // row and no detail is requested.
            if (resource.data != null) {
                helper.setItems(resource.data)
                updateUI()
            } else {
                binding.monthlyHeader.totalChargesNumberLabel.text = wording.getOrKey("battery_status_error")
                binding.monthlyHeader.totalChargesDurationLabel.text = wording.getOrKey("battery_status_error")
            }

            chargeHistoryDetailsListAdapter?.submitList(listOf(ChargeHistoryItem(itemState = HistoryItemState.ERROR)))
        }
    }
}
