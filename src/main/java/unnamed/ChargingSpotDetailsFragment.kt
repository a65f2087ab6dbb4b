/*
 * Fills a detail page for one charging spot passed in through the fragment arguments. The
 * companion factory stores the spot in a bundle, injection runs in onAttach, and onCreateView then
 * reads the spot back and writes name, address, distance, available spots and payment modes before
 * calling four helpers in turn for today's hours, the weekly table, power levels and plugs. Every
 * visible label is looked up in the injected wording map, so both injected fields must be set
 * before the view is built.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.accenture.myrenault.features.navigation.tripInformation.PowerCharge
import com.accenture.myrenault.features.smartrouteplanner.onboarding.Plug
import com.accenture.bradeza.utils.OpeningTimer
import java.util.Calendar
import javax.inject.Inject
import renault.glue.kamareon.models.chargingspot.ChargingSpot

class ChargingSpotDetailsFragment : Fragment() {

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, the order Dagger's Android support uses, so
        // wording and mileageFormatter are ready before any view is created.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Injected map of display texts; every label here is read through getOrKey on it, except plug
     * names, which use a plain map lookup.
     */
    @Inject
    lateinit var wording: Map<String, String>
    @Inject
    lateinit var mileageFormatter: DistanceFormatter

    /**
     * Building through newInstance is what puts the spot into the arguments; a fragment made with
     * the bare constructor shows an unfilled layout.
     */
    companion object Factory {
        fun newInstance(chargingSpot: ChargingSpot): ChargingSpotDetailsFragment {
            val bundle = Bundle()
            // The key must match the one read in onCreateView; the framework keeps arguments when
            // it recreates the fragment, so the spot survives rotation.
            bundle.putParcelable("chargingSpot", chargingSpot)
            val fragment = ChargingSpotDetailsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.charging_spot_details, container, false)
        // Without a spot in the arguments, the bare inflated layout is returned and none of the
        // fields are filled.
        val chargingSpot = arguments?.get("chargingSpot") as ChargingSpot? ?: return view
        view.findViewById<TextView>(R.id.title).text = chargingSpot.name
        view.findViewById<TextView>(R.id.address).text = chargingSpot.fullAddress
        var distance = wording.getOrKey("mileage_no_data")
        chargingSpot.distance?.let {
            // Distance is taken as whole meters and passed on in kilometres, e.g. 1534 becomes
            // 1.534; if the spot has no distance the no-data wording stays.
            val meters = it.toInt()
            distance = mileageFormatter.convertToMileAndFormatIfNeeded(meters.toDouble() / 1000, digits = 2)
        }
        view.findViewById<TextView>(R.id.distance).text = distance
        var availSoon = wording.getOrKey("charge_spots_available_station") + " : " + chargingSpot.availabilityStatus?.availableSpotsNumber
        view.findViewById<TextView>(R.id.station_open).text = availSoon
        availSoon = wording.getOrKey("srp_onboarding_payments_methods") + " : " + chargingSpot.payment?.paymentModes?.joinToString (", ")
        view.findViewById<TextView>(R.id.meansOfPaymentLabel).text = availSoon
        fillTodayOpeningTime(view, chargingSpot)
        fillAllDaysOpeningTime(view, chargingSpot)
        loadPowerCharge(view, chargingSpot)
        loadPlugs(view, chargingSpot)
        return view
    }

    private fun fillTodayOpeningTime(view: View, chargingSpot: ChargingSpot) {
        val openingTime: String
        // A closed spot shows only the closed wording; an open one shows 24H/24 when today's
        // weekday is a full day, otherwise the slots for today from getOpeningTime.
        if (chargingSpot.isOpen()) {
            if (chargingSpot.isFullDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))) {
                openingTime = wording.getOrKey("poi_detail_open") + " : 24H/24"
            } else {
                openingTime = this.getOpeningTime(chargingSpot)
            }
        } else {
            openingTime = wording.getOrKey("poi_detail_close")
        }
        view.findViewById<TextView>(R.id.opening).text = openingTime
    }

    /**
     * Builds today's text by appending every slot whose dayOfWeek equals the Calendar weekday,
     * where Sunday is 1; the first slot gets the open prefix and later ones a comma, e.g. two
     * slots give "<open> : 08:00 - 12:00, 14:00 - 18:00". With no matching slot or no openingTime
     * the result is empty.
     */
    private fun getOpeningTime(chargingSpot: ChargingSpot): String {
        var openingTime = ""
        chargingSpot.openingTime?.let {
            // opening is list of slot for each days
            for (opening in it) {
                opening.dayOfWeek?.let { day ->
                    val instance = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                    if (instance == opening.dayOfWeek) {
                        openingTime += (if (openingTime.isEmpty()) wording.getOrKey("poi_detail_open") + " : " else ", ") +
                                opening.startTime + " - " + opening.endTime
                    }
                }
            }
        }
        return openingTime
    }

    private fun fillAllDaysOpeningTime(view: View, chargingSpot: ChargingSpot) {
        view.findViewById<TextView>(R.id.tvOpening).text = wording.getOrKey("generic_opening_hours")
        view.findViewById<TextView>(R.id.tvMondayTitle).text = wording.getOrKey("srp_details_day_1")
        view.findViewById<TextView>(R.id.tvTuesdayTitle).text = wording.getOrKey("srp_details_day_2")
        view.findViewById<TextView>(R.id.tvWednesdayTitle).text = wording.getOrKey("srp_details_day_3")
        view.findViewById<TextView>(R.id.tvThursdayTitle).text = wording.getOrKey("srp_details_day_4")
        view.findViewById<TextView>(R.id.tvFridayTitle).text = wording.getOrKey("srp_details_day_5")
        view.findViewById<TextView>(R.id.tvSaturdayTitle).text = wording.getOrKey("srp_details_day_6")
        view.findViewById<TextView>(R.id.tvSundayTitle).text = wording.getOrKey("srp_details_day_7")

        // Each day missing from the formatted map is shown with the closed wording.
        val allDaysOpeningTime = OpeningHoursFormatter.getAllDaysOpeningTime(chargingSpot.openingTime)
        view.findViewById<TextView>(R.id.tvMondayHours).text = allDaysOpeningTime[OpeningTimer.MONDAY] ?: wording.getOrKey("poi_detail_close")
        view.findViewById<TextView>(R.id.tvTuesdayHours).text = allDaysOpeningTime[OpeningTimer.TUESDAY] ?: wording.getOrKey("poi_detail_close")
        view.findViewById<TextView>(R.id.tvWednesdayHours).text = allDaysOpeningTime[OpeningTimer.WEDNESDAY] ?: wording.getOrKey("poi_detail_close")
        view.findViewById<TextView>(R.id.tvThursdayHours).text = allDaysOpeningTime[OpeningTimer.THURSDAY] ?: wording.getOrKey("poi_detail_close")
        view.findViewById<TextView>(R.id.tvFridayHours).text = allDaysOpeningTime[OpeningTimer.FRIDAY] ?: wording.getOrKey("poi_detail_close")
        view.findViewById<TextView>(R.id.tvSaturdayHours).text = allDaysOpeningTime[OpeningTimer.SATURDAY] ?: wording.getOrKey("poi_detail_close")
        view.findViewById<TextView>(R.id.tvSundayHours).text = allDaysOpeningTime[OpeningTimer.SUNDAY] ?: wording.getOrKey("poi_detail_close")
    }

    private fun loadPowerCharge(view: View, chargingSpot: ChargingSpot) {
        view.findViewById<TextView>(R.id.powerChargeLabel).text = wording.getOrKey("srp_details_available_power")
        val mLayoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        view.findViewById<RecyclerView>(R.id.powerChargeList).layoutManager = mLayoutManager
        val listData = ArrayList<String>()
        // Levels 0, 1 and 2 map to CAT_1 to CAT_3 and any other value to CAT_4, e.g. [0, 3, 7]
        // lists CAT_1, CAT_4, CAT_4. When powerLevels is null no adapter is set and the list stays
        // empty.
        chargingSpot.powerLevels?.let { powerLevels ->
            powerLevels.forEach { type ->
                when (type.toInt()) {
                    0 -> listData.add(PowerCharge.CAT_1.value)
                    1 -> listData.add(PowerCharge.CAT_2.value)
                    2 -> listData.add(PowerCharge.CAT_3.value)
                    else -> listData.add(PowerCharge.CAT_4.value)
                }
            }
            val customAdapter = PowerChargeAdapter2(listData)
            view.findViewById<RecyclerView>(R.id.powerChargeList).adapter = customAdapter
        }
    }

    private fun loadPlugs(view: View, chargingSpot: ChargingSpot) {
        view.findViewById<TextView>(R.id.plugLabel).text = wording.getOrKey("charge_spots_available_plugs")
        // Plugs are laid out three per row.
        val mLayoutManager = GridLayoutManager(view.context, 3)
        view.findViewById<RecyclerView>(R.id.plugList).layoutManager = mLayoutManager
        val listData = ArrayList<Plug>()
        // A plug is added once if its idBenomad contains any of the spot types. Its name is
        // replaced by the wording lookup on the same object that was added to the list.
        PlugLoader.retrievePlugs(view.context).forEach { plug ->
            if (chargingSpot.plugs?.any { type -> plug.idBenomad.contains(type.toInt()) } == true) {
                plug.name = wording[plug.name].toString()
                listData.add(plug)
            }
        }
        // The adapter is set even when no plug matched, giving an empty grid.
        val customAdapter = PlugListAdapter(view.context, listData)
        view.findViewById<RecyclerView>(R.id.plugList).adapter = customAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
