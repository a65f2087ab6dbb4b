/*
 * Shows the details of one charging step passed in the launching intent: station name, opening
 * hours, address, payment modes, power range and plug type. onCreate injects the wording map and
 * view-model factory, reads the step from the intent, and then fills each section in turn. The
 * helpers initInformationDay, initPowerCharge and initPlugs all read stepPoint, so they only work
 * after it has been read from the intent. Whenever a value is missing, the wording for
 * "generic_unavailable_data" is shown in its place.
 */
package com.accenture.myrenault.features.navigation.tripInformation

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.accenture.myrenault.features.smartrouteplanner.onboarding.Plug
import javax.inject.Inject
import dagger.android.AndroidInjection
import unnamed.ChargingPoint
import unnamed.DayListAdapter
import unnamed.OpeningRuleFormatter
import unnamed.PlugListAdapter
import unnamed.PlugLoader
import unnamed.PowerChargeAdapter2
import unnamed.ToolbarHelper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import unnamed.getOrKey

class DetailedInformationActivity : AppCompatActivity() {


    @Inject
    lateinit var wording: Map<String, String>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var detailedInfoViewModel: OpeningRuleFormatter

    private var stepPoint: ChargingPoint? = null
    private var stepPosition = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before any read of wording or viewModelFactory below, because
        // reading either lateinit field before it is set throws.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_detailed_information)

        detailedInfoViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(OpeningRuleFormatter::class.java)

        // The safe cast gives null when the extra is absent or of another type, and every section
        // then shows its fallback text.
        stepPoint = intent.getParcelableExtra<Parcelable>("stepPoint") as? ChargingPoint
        stepPosition = intent.getStringExtra("stepPosition") ?: ""

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        ToolbarHelper.setStandardToolbar(this, toolbar,
            wording.getOrKey("srp_details_charge_title") + " " + stepPosition + " : " +
                    stepPoint?.city)

        //name of the station
        val nbOfPool = stepPoint?.nameOfPool
        val stationName = findViewById<TextView>(R.id.stationName)
        stationName.text = nbOfPool ?: wording.getOrKey("generic_unavailable_data")

        val icFavorites = findViewById<ImageView>(R.id.icFavorites)
        icFavorites.setBackgroundResource(R.drawable.ic_fav_big_off)


        initInformationDay()

        val stationAddressLabel = findViewById<TextView>(R.id.stationAddressLabel)
        stationAddressLabel.text = wording.getOrKey("srp_details_address")

        // The full address is shown only when street is set. In that branch stepPoint is known to
        // be non-null, and the number, postal code and city are joined as they are.
        stepPoint?.street?.let {
            val stationAddress = findViewById<TextView>(R.id.stationAddress)
            stationAddress.text = stepPoint!!.streetNumber + " " +
                    stepPoint!!.street + " " + stepPoint!!.postalCode +
                    " " + stepPoint!!.city
        } ?: run {
            val stationAddress = findViewById<TextView>(R.id.stationAddress)
            stationAddress.text = wording.getOrKey("generic_unavailable_data")
        }

        val meansOfPaymentLabel = findViewById<TextView>(R.id.meansOfPaymentLabel)
        meansOfPaymentLabel.text = wording.getOrKey("srp_details_payment_accepted")
        val meansOfPayment = findViewById<TextView>(R.id.meansOfPayment)
        // Only the first charging station is read. For example, ["CB", "RFID"] becomes "CB, RFID",
        // while an empty list or a null anywhere in the chain gives the unavailable text.
        meansOfPayment.text = stepPoint?.chargingStations?.firstOrNull()?.paymentModes?.let {
            if (it.isNotEmpty()) {
                it.joinToString(", ")
            } else {
                wording.getOrKey("generic_unavailable_data")
            }

        } ?: wording.getOrKey("generic_unavailable_data")
        initPowerCharge()

        // The plug type comes from the first point of the first station. A null type still calls
        // initPlugs, which then falls back to the generic plug.
        stepPoint?.chargingStations?.firstOrNull()?.chargingPoints?.firstOrNull()?.type?.let {
            initPlugs(it)
        } ?: initPlugs(null)

    }

    /**
     * The toolbar's home button closes the screen. The inner return exits the method directly with
     * true.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Joins the formatted text of every opening rule for the given day, in list order. For
     * example, two rules formatted as A and B give "A , B". No matching rule, or no step at all,
     * gives the unavailable text.
     */
    private fun format(dayOfWeek: String?): String {
        var formattedSchedule = ""
        val openingRulesForDay = stepPoint?.openingHours?.filter { rule -> rule.dayOfweek == dayOfWeek }

        openingRulesForDay?.forEach {
            val format = detailedInfoViewModel.formatHour(it)
            formattedSchedule = if (formattedSchedule.isEmpty()) {
                format
            } else "$formattedSchedule , $format"
        }
        formattedSchedule?.let {
            if (it.isEmpty()) {
                return wording.getOrKey("generic_unavailable_data")
            }
        }
        return formattedSchedule
    }

    /**
     * When openX is set, only the 24/7 text is shown and the method returns early, before the day
     * list is built or made visible. Otherwise the 24/7 view is hidden and seven rows are filled.
     */
    private fun initInformationDay() {
        stepPoint?.let {
            if (it.openX) {
                val openH24 = findViewById<TextView>(R.id.openH24)
                openH24.text = wording.getOrKey("generic_open_24_7")
                return
            }
        }

        val openH24 = findViewById<TextView>(R.id.openH24)
        openH24.visibility = View.GONE

        // The row for day N takes the Nth distinct day of the opening rules, in their order, so a
        // day with several windows fills one row; with fewer than seven days the later rows show
        // unavailable data.
        val days = stepPoint?.openingHours?.map { it.dayOfweek }?.distinct()
        val week1: HashMap<String, String> =
            hashMapOf<String, String>(
                wording.getOrKey("srp_details_day_1") to format(days?.getOrNull(0)))
        val week2: HashMap<String, String> =
            hashMapOf<String, String>(
                wording.getOrKey("srp_details_day_2") to format(days?.getOrNull(1)))
        val week3: HashMap<String, String> =
            hashMapOf<String, String>(
                wording.getOrKey("srp_details_day_3") to format(days?.getOrNull(2)))
        val week4: HashMap<String, String> =
            hashMapOf<String, String>(
                wording.getOrKey("srp_details_day_4") to format(days?.getOrNull(3)))
        val week5: HashMap<String, String> =
            hashMapOf<String, String>(
                wording.getOrKey("srp_details_day_5") to format(days?.getOrNull(4)))
        val week6: HashMap<String, String> =
            hashMapOf<String, String>(
                wording.getOrKey("srp_details_day_6") to format(days?.getOrNull(5)))
        val week7: HashMap<String, String> =
            hashMapOf<String, String>(
                wording.getOrKey("srp_details_day_7") to format(days?.getOrNull(6)))

        // The keys 0 to 6 give the order of the rows. Each value is a one-entry map from a day
        // label to that day's schedule.
        val daysList: HashMap<Int, HashMap<out String, String>> = hashMapOf(
            0 to week1,
            1 to week2,
            2 to week3,
            3 to week4,
            4 to week5,
            5 to week6,
            6 to week7
        )

        val dayList = findViewById<RecyclerView>(R.id.dayList)
        // Nested scrolling is off, so this list does not take part in a parent's nested scroll.
        dayList.isNestedScrollingEnabled = false

        dayList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        dayList.adapter = DayListAdapter(
            daysList
        )
        dayList.visibility = View.VISIBLE


    }

    private fun initPowerCharge() {
        val powerChargeLabel = findViewById<TextView>(R.id.powerChargeLabel)
        powerChargeLabel.text = wording.getOrKey("srp_details_available_power")

        val powerChargeList = findViewById<RecyclerView>(R.id.powerChargeList)

        powerChargeList.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false)


        val power = stepPoint?.chargingStations?.firstOrNull()?.chargingPoints?.firstOrNull()?.power

        // The power is mapped to a range label: 0 to 6 gives CAT_1, 7 to 23 gives CAT_2, 24 to 51
        // gives CAT_3, and any other value gives CAT_4. For example, 22 gives "7-23 kW", 50 gives
        // "23-51 kW" and 60 gives ">51 kW". When there is no power, the unavailable text is used.
        val powerlabel = power?.let {
            when (it) {
                0,
                1,
                2,
                3,
                4,
                5,
                6 -> PowerCharge.CAT_1.value

                7,
                8,
                9,
                10,
                11,
                12,
                13,
                14,
                15,
                16,
                17,
                18,
                19,
                20,
                21,
                22,
                23 -> PowerCharge.CAT_2.value
                in 23..51 -> PowerCharge.CAT_3.value

                else -> {
                    PowerCharge.CAT_4.value
                }
            }
        }
            ?: wording.getOrKey("generic_unavailable_data")




        // The list always holds exactly one label.
        powerChargeList.adapter = PowerChargeAdapter2(listOf(powerlabel))
    }

    /**
     * Looks through the plug list from PlugLoader for the first plug with an idBenomad entry whose
     * integer value equals plugType. That plug's name is replaced with its wording entry, it is
     * displayed, and the return leaves initPlugs from inside the inline forEach loops. If no plug
     * matches, or the type is null, the first plug with idPicto 0 is shown under the "plug0_label"
     * wording.
     */
    private fun initPlugs(plugType: Int?) {
        val plugLabel = findViewById<TextView>(R.id.plugLabel)
        plugLabel.text = wording.getOrKey("srp_details_plug_available")

        val plugList = findViewById<RecyclerView>(R.id.plugList)
        // A grid with a span of 1 lays the plugs out as a single column.
        plugList.layoutManager = GridLayoutManager(this, 1)

        val plugs = PlugLoader.retrievePlugs(this)

        plugs.forEach { plug ->
            plug.idBenomad.forEach {
                plugType?.let { type ->
                    if (it.toInt() == type) {
                        plug.name = wording[plug.name].toString()
                        displayPlug(plug)
                        return
                    }
                }
            }
        }

        val plug = plugs.filter { it.idPicto == 0 }[0]
        plug.name = wording.getOrKey("plug0_label")
        displayPlug(plug)
    }

    /**
     * Replaces the list's adapter on each call, so only the last plug passed here is shown.
     */
    private fun displayPlug(plug: Plug) {
        val plugList = findViewById<RecyclerView>(R.id.plugList)
        plugList.adapter = PlugListAdapter(this, listOf(plug))
    }

    companion object
}
