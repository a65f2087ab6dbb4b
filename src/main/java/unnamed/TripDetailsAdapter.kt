/*
 * Shows a list of charging points in a RecyclerView as a trip timeline, where the first item is
 * the departure, the last is the arrival and those between are charging steps. getItemViewType
 * picks the row kind from the position alone, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills each row from the point at that position and also from the next point,
 * whose distance is shown as the length of the leg. Only step rows react to clicks, passing the
 * point and its position to listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.accenture.myrenault.features.navigation.tripdetails.Distance
import java.util.concurrent.TimeUnit

class TripDetailsAdapter(
    private val steps: List<ChargingPoint>?,
    private val wordingChargeTime: String,
    private val mileageFormatter: DistanceFormatter,
    val listener: (ChargingPoint?, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates the layout for the kind chosen by getItemViewType; any code other than the
        // three known ones also gets the arrival layout.
        return when (viewType) {
            TYPE_DEPUT ->
                DepartureViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.trip_list_detail_type_1, parent, false))
            TYPE_STEP ->
                StepViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.trip_list_detail_type_2, parent, false))
            TYPE_ARRIVAL -> {
                ArrivalViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.trip_list_detail_type_3, parent, false))
            }
            else -> ArrivalViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.trip_list_detail_type_3, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The kind depends only on position. With five points, 0 is departure, 4 is arrival and 1
        // to 3 are steps. With one point, position 0 matches the first branch and is shown as
        // departure.
        return when (position) {
            0 -> TYPE_DEPUT
            itemCount - 1 -> TYPE_ARRIVAL
            else -> TYPE_STEP
        }
    }

    /**
     * Each holder looks up its views once when created, so onBindViewHolder only sets text, icons
     * and listeners on them.
     */
    class ArrivalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var city: TextView = itemView.findViewById<TextView>(R.id.endCity)
        var icBattr: ImageView = itemView.findViewById<ImageView>(R.id.icEndBattr)
        var txtBattr: TextView = itemView.findViewById<TextView>(R.id.txtEndBattr)
    }

    class DepartureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icStep: ImageView = itemView.findViewById<ImageView>(R.id.icStep)
        var address: TextView = itemView.findViewById<TextView>(R.id.address)
        var icBattr: ImageView = itemView.findViewById<ImageView>(R.id.icBattr)
        var txtBattr: TextView = itemView.findViewById<TextView>(R.id.txtBattr)
        var distance: TextView = itemView.findViewById<TextView>(R.id.distance_1)
        var separator: View = itemView.findViewById<View>(R.id.separator)
    }

    class StepViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var card: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.card)
        var city: TextView = itemView.findViewById<TextView>(R.id.stepCity)
        var battrDep: ImageView = itemView.findViewById<ImageView>(R.id.battrDep)
        var chargeTime: TextView = itemView.findViewById<TextView>(R.id.chargeTime)
        var battrArr: ImageView = itemView.findViewById<ImageView>(R.id.battrArr)
        var arrivalBatteryLevel: TextView = itemView.findViewById<TextView>(R.id.arrivalBatteryLevel)
        var departureBatteryLevel: TextView = itemView.findViewById<TextView>(R.id.departureBatteryLevel)
        var distance: TextView = itemView.findViewById<TextView>(R.id.distance_2)
    }

    @DrawableRes
    private fun getBattrIcon(batteryLevel: Double?): Int {
        // toInt truncates, so 50.9 becomes 50 and gets the 50 icon. A null level, a negative one
        // or anything above 75 falls to the full icon.
        val bl = batteryLevel?.toInt()
        return when {
            IntRange(0, 25).contains(bl) -> R.drawable.ic_batt_25
            IntRange(26, 50).contains(bl) -> R.drawable.ic_batt_50
            IntRange(51, 75).contains(bl) -> R.drawable.ic_batt_75
            else -> R.drawable.ic_batt_100
        }
    }

    override fun onBindViewHolder(@NonNull holder: RecyclerView.ViewHolder, position: Int) {

        // The leg distance shown on a row comes from the following point, so the last row has
        // none; for example, row 2 shows the distance stored on point 3.
        val nextStepDistance: ChargingPoint? = if (position + 1 >= itemCount) null else steps?.get(position + 1)
        val step: ChargingPoint? = steps?.get(position)

        when (holder.itemViewType) {
            TYPE_DEPUT -> {
                val h = holder as DepartureViewHolder
                h.address.text = step?.address.toString()
                // The distance is divided by Distance.Kilometer.value before formatting, and a
                // missing next point gives 0.0.
                h.distance.text =
                    mileageFormatter.convertToMileAndFormatIfNeeded(nextStepDistance?.distance?.div(Distance.Kilometer.value) ?: 0.0)
                // Math.round rounds half up to a whole number, so 42.5 is shown as 43 % and a
                // missing level as 0 %.
                h.txtBattr.text = "${Math.round(step?.departureBatteryLevel ?: 0.0)} %"
                h.icBattr.setImageResource(getBattrIcon(step?.departureBatteryLevel))
            }
            TYPE_STEP -> {
                val h = holder as StepViewHolder

                h.city.text = step?.city
                h.battrDep.setImageResource(getBattrIcon(step?.departureBatteryLevel))
                // chargingTime is in seconds and is turned into milliseconds for formatting; 5400
                // seconds becomes 5,400,000 milliseconds, and a missing value gives 0.
                val date = TimeUnit.SECONDS.toMillis((step?.chargingTime ?: 0).toLong())
                h.chargeTime.text = DateUtils2.formatHourMinute(date) + " " + wordingChargeTime
                h.battrArr.setImageResource(getBattrIcon(step?.arrivalBatteryLevel))
                h.distance.text =
                    mileageFormatter.convertToMileAndFormatIfNeeded(if (nextStepDistance != null) nextStepDistance.distance / Distance.Kilometer.value else 0.0)
                h.departureBatteryLevel.text = "${Math.round(step?.departureBatteryLevel ?: 0.0)} %"
                h.arrivalBatteryLevel.text = "${Math.round(step?.arrivalBatteryLevel ?: 0.0)} %"
                // The click reports the point and position captured when this row was bound.
                h.card.setOnClickListener { listener.invoke(step, position) }
            }
            else -> {
                val h = holder as ArrivalViewHolder
                h.city.text = step?.address.toString()
                h.icBattr.setImageResource(getBattrIcon(step?.arrivalBatteryLevel))
                h.txtBattr.text = "${Math.round(step?.arrivalBatteryLevel ?: 0.0)} %"
            }
        }
    }

    override fun getItemCount() = steps?.size!!

    companion object {
        /**
         * Row kind codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
         */
        private const val TYPE_DEPUT = 1
        private const val TYPE_STEP = 2
        private const val TYPE_ARRIVAL = 3
    }

}
