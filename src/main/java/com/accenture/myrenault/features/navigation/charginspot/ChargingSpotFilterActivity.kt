/*
 * Screen for picking charging-spot filters: power charge values and plug types are built from the
 * charging spots passed in the launching Intent, and a switch's state is kept by
 * ChargingSpotFilterViewModel. onCreate injects dependencies, reads the extras and calls init.
 * init sets the wording-backed labels, restores the switch and fills the two RecyclerView
 * adapters. Turning the switch off restyles the visible items and marks every option selected in
 * both adapters. The validate icon hands the selections and switch state to saveFilters and
 * finishes with RESULT_OK, while the close icon finishes without calling setResult.
 */
package com.accenture.myrenault.features.navigation.charginspot

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.kyleduo.switchbutton.SwitchButton
import dagger.android.AndroidInjection
import javax.inject.Inject
import renault.glue.kamareon.models.chargingspot.ChargingSpot
import unnamed.BaseActivity
import unnamed.ChargingSpotFilterViewModel
import unnamed.PlugSelectionAdapter
import unnamed.PowerChargeAdapter
import unnamed.getOrKey
import unnamed.screenView

class ChargingSpotFilterActivity : BaseActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    /**
     * Assigned from the "CHARGING_SPOT" extra in onCreate; null when the extra is absent.
     */
    private var chargingSpots: List<ChargingSpot>? = null
    /**
     * Read from the "CHARGING_SPOT_BY_DEFAULT" extra; both option lists are derived from it, and
     * while it is null neither list gets an adapter.
     */
    private var defaultChargingSpots: List<ChargingSpot>? = null
    /**
     * Created empty in init before the click and switch listeners are registered, so
     * onCheckedChanged and save can rely on it.
     */
    private lateinit var powerChargeAdapter: PowerChargeAdapter
    private lateinit var plugAdapter: PlugSelectionAdapter
    lateinit var viewModel: ChargingSpotFilterViewModel
    /**
     * Gives an item label the selected look: normal weight in its current typeface family, with
     * colorZe text. A null view leaves nothing changed.
     */
    private fun setLabel(view: TextView?) {
        view?.setTypeface(view.typeface, Typeface.NORMAL)
        view?.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorZe))

    }

    /**
     * Tints an item icon with colorZe, the same colour setLabel uses for text; a null view is
     * ignored.
     */
    private fun setImage(view: ImageView?) {
        view?.let {
            ImageViewCompat.setImageTintList(
                it, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        it.context, R.color.colorZe
                    )
                )
            )
        }
    }

    /**
     * Gives an item the checked-radio background drawable; nothing happens with a null view.
     */
    private fun setBackground(view: View?) {
        view?.background = resources.getDrawable(R.drawable.srp_dialog_custom_radio_checked, null)
    }

    /**
     * Only the close and validate icons are wired to this listener, in init.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ic_close -> finish()
            R.id.ic_valid -> save()
        }
    }

    /**
     * When checked, the activate colours are used, the available label turns black and the all
     * label is dimmed. When unchecked, both label colours are swapped and every option is then
     * selected.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        if (isChecked) changeColor(
            R.color.color_switch_activate, R.color.white,
            R.color.black, R.color.textColorHint
        ) else {
            changeColor(
                R.color.color_switch_desactivate, R.color.white,
                R.color.textColorHint, R.color.black
            )
            // Switched off: every visible power charge and plug item is shown and marked as selected
            val countPowerCharge = findViewById<RecyclerView>(R.id.power_charge_list).childCount - 1
            val countPlug = findViewById<RecyclerView>(R.id.plug_type_list).childCount - 1
            for (i in countPowerCharge downTo 0) {
                val viewHolder = findViewById<RecyclerView>(R.id.power_charge_list).findViewHolderForAdapterPosition(i)
                val view= viewHolder?.itemView
                setBackground(view)
                setImage(view?.findViewById<ImageView>(R.id.imgPowerCharge))
                setLabel(view?.findViewById<TextView>(R.id.tv_selection_power_charge))
                // Runs on every pass of the loop. With zero attached children the range is -1
                // downTo 0 and is empty, so neither select-all call runs.
                powerChargeAdapter.selectedAllPowerCharge()
            }

            for (i in countPlug downTo 0) {
                val viewHolder = findViewById<RecyclerView>(R.id.plug_type_list).findViewHolderForAdapterPosition(i)
                val view = viewHolder?.itemView
                setBackground(view)
                setImage(view?.findViewById<ImageView>(R.id.image))
                setLabel(view?.findViewById<TextView>(R.id.tv_selection_plug))
                plugAdapter.selectedAllPlug()
            }
        }
    }

    /**
     * Styles the switch track and thumb and the two labels beside it. Each argument is a colour
     * resource id resolved with ContextCompat.getColor.
     */
    private fun changeColor(
        backColor: Int, thumbColor: Int, txtSpotAvailableColor: Int, txtAllSpotColor: Int
    ) {
        findViewById<SwitchButton>(R.id.bt_switch).setBackColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this, backColor
                )
            )
        )
        findViewById<SwitchButton>(R.id.bt_switch).setThumbColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this, thumbColor
                )
            )
        )
        findViewById<TextView>(R.id.txt_charging_spot_available).setTextColor(
            ContextCompat.getColor(
                applicationContext, txtSpotAvailableColor
            )
        )
        findViewById<TextView>(R.id.txt_charging_spot_all).setTextColor(
            ContextCompat.getColor(
                applicationContext, txtAllSpotColor
            )
        )
    }

    /**
     * Filled by AndroidInjection.inject in onCreate and used once to obtain the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any read of the lateinit
        // viewModelFactory or wording, which would throw if read unset.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        screenView("nav | poi | charging terminal filters", "Navigation".lowercase())
        setContentView(R.layout.activity_filter_charging_spot)
        // The view model is scoped to this activity, so the same instance survives configuration
        // changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[ChargingSpotFilterViewModel::class.java]
        with(intent) {
            defaultChargingSpots = getParcelableArrayListExtra("CHARGING_SPOT_BY_DEFAULT")
            chargingSpots = getParcelableArrayListExtra("CHARGING_SPOT")
        }
        // init needs the view model and the default spots, so it runs after both are set.
        init()

    }

    /**
     * Reads the adapters' selections and the current switch state and passes them to saveFilters;
     * the result Intent carries no extras.
     */
    private fun save() {
        val powerCharges = powerChargeAdapter.getSelectedPowerCharge()
        val plugs = plugAdapter.getSelectedPlug()
        viewModel.saveFilters(powerCharges, plugs, findViewById<SwitchButton>(R.id.bt_switch).isChecked)
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }


    @Inject
    lateinit var wording: Map<String, String>
    /**
     * Adapters are created empty first, then labels and listeners are set. The initial label
     * colours match the unchecked styling in onCheckedChanged. The switch state and both lists are
     * loaded last.
     */
    fun init() {
        plugAdapter = PlugSelectionAdapter(this, ArrayList(), wording, null, false)
        powerChargeAdapter = PowerChargeAdapter(this, ArrayList())
        findViewById<TextView>(R.id.filter_page_title).text = wording.getOrKey("charge_spots_filter_title")
        findViewById<ImageView>(R.id.ic_close).setOnClickListener(this)
        findViewById<ImageView>(R.id.ic_valid).setOnClickListener(this)
        findViewById<TextView>(R.id.title_display_charging_spot).text =
            wording.getOrKey("charge_spots_filter_switch_title")
        findViewById<TextView>(R.id.txt_charging_spot_all).text = wording.getOrKey("charge_spots_filter_all")
        findViewById<TextView>(R.id.txt_charging_spot_available).setTextColor(
            ContextCompat.getColor(
                applicationContext, R.color.textColorHint
            )
        )
        findViewById<TextView>(R.id.txt_charging_spot_all).setTextColor(
            ContextCompat.getColor(
                applicationContext, R.color.black
            )
        )
        findViewById<SwitchButton>(R.id.bt_switch).setOnCheckedChangeListener(this)
        findViewById<TextView>(R.id.txt_charging_spot_available).text =
            wording.getOrKey("charge_spots_filter_legend_available")
        findViewById<TextView>(R.id.txt_available).text = wording.getOrKey("charge_spots_filter_availables")
        findViewById<TextView>(R.id.txt_unavailable).text = wording.getOrKey("charge_spots_filter_legend_unavailable")
        findViewById<TextView>(R.id.txt_unknown).text = wording.getOrKey("charge_spots_filter_legend_unknown")
        findViewById<TextView>(R.id.title_charge_powercharge).text =
            wording.getOrKey("charge_spots_filter_charge_power")
        initButtonSwitch()
        loadPowerCharges()
        loadPlugs()
    }

    /**
     * Applies viewModel.getSwitchState without animation; the checked-change listener was already
     * registered earlier in init.
     */
    private fun initButtonSwitch() {
        val switchButton = findViewById<SwitchButton>(R.id.bt_switch)
        switchButton.setCheckedImmediately(viewModel.getSwitchState())
    }

    /**
     * Shows a horizontal row of power charge options. The adapter is attached only when
     * filterByPowerCharge returns at least one item; otherwise the list has no adapter.
     */
    private fun loadPowerCharges() {

        findViewById<RecyclerView>(R.id.power_charge_list).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        defaultChargingSpots?.let {
            val powerCharges = viewModel.filterByPowerCharge(it).toMutableList()
            if (powerCharges.isNotEmpty()) {
                powerChargeAdapter.addAll(powerCharges)
                findViewById<RecyclerView>(R.id.power_charge_list).adapter = powerChargeAdapter
            }
        }
    }

    private fun loadPlugs() {
        findViewById<TextView>(R.id.title_plug_type).text = wording.getOrKey("charge_spots_filter_plug_type")
        // Shows a three-column grid. The plug adapter is attached whenever the default spots are
        // present, even when filterByPlugId returns an empty list.
        findViewById<RecyclerView>(R.id.plug_type_list).layoutManager = GridLayoutManager(this, 3)
        val plugs = defaultChargingSpots?.let { viewModel.filterByPlugId(it).toMutableList() }
        if (plugs != null) {
            plugAdapter.addAll(plugs)
            findViewById<RecyclerView>(R.id.plug_type_list).adapter = plugAdapter
        }
    }

    companion object {

    }
}
