/*
 * Shows one gas station result in a detail layout. The place comes in through the fragment
 * arguments that newInstance sets. The injected wording map and distance formatter turn it into
 * distance, name, address and opening-hours texts.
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
import com.accenture.myrenault.R
import com.bradeza.googleservices.models.findplace.Result
import javax.inject.Inject

class GasStationDetailsFragment : Fragment() {

    @Inject
    lateinit var wording: Map<String, String>

    @Inject
    lateinit var mileageFormatter: DistanceFormatter

    /**
     * Injection runs here so that wording and mileageFormatter are set before onCreateView reads
     * them, since reading an unset lateinit field throws.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.new_poi_details, container,
            false
        )

        // With no arguments, or no place stored under the key, this is null and the inflated
        // layout is returned with its texts untouched.
        val pointOfInterest = arguments?.get(KEY_OBJECT) as Result?

        if (pointOfInterest != null) {
            // The distance is in metres and a value of zero means no data. For example, 2500.0 is
            // passed to the formatter as 2.5 with two digits.
            val distance = if (pointOfInterest.distance != 0.0)
                mileageFormatter.convertToMileAndFormatIfNeeded(
                    pointOfInterest.distance / 1000.0,
                    // in km
                    digits = 2
                )
            else
                wording.getOrKey("mileage_no_data")

            view.findViewById<TextView>(R.id.distance).apply {
                text = distance
            }

            view.findViewById<TextView>(R.id.title).apply {
                text = pointOfInterest.name
            }

            view.findViewById<TextView>(R.id.addressView).apply {
                text = MappableItem.toAddress(pointOfInterest)
            }

            view.findViewById<TextView>(R.id.opening).apply {
                text = MappableItem.toOpeningHours(pointOfInterest, wording)
            }


        }

        return view

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The bundle key that newInstance writes and onCreateView reads.
         */
        val KEY_OBJECT = "gasStation"

        fun newInstance(gasStation: Result): GasStationDetailsFragment {
            val args = Bundle().apply {
                putParcelable(KEY_OBJECT, gasStation)
            }


            return GasStationDetailsFragment().apply {
                arguments = args
            }
        }
    }

}
