/*
 * Base dialog for picking an integer with plus and minus image buttons, bounded by the min and max
 * that each subclass declares. Every write to currentNumber goes through its setter, which
 * refreshes the shown number and greys a button that has reached its bound. Subclasses set the
 * starting value after super.onViewCreated and read currentNumber on validate.
 */
package unnamed

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.accenture.myrenault.R

abstract class NumberDialogFragment : WordingDialogFragment() {

    abstract val max: Int

    abstract val min: Int

    /**
     * The 0 initializer writes the backing field without running the setter, so nothing is drawn
     * until a subclass assigns a value. The setter relies on view being non-null.
     */
    protected var currentNumber: Int = 0
        set(value) {
            field = value
            onNumberChanged(value)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_number_srp_radio, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.plus_button).setOnClickListener {
            // Greyed buttons can still be clicked; these checks are what keep the count within
            // range.
            if (currentNumber < max) {
                currentNumber++
            }
        }

        view.findViewById<ImageView>(R.id.less_button).setOnClickListener {
            if (currentNumber > min) {
                currentNumber--
            }
        }
    }

    private fun onNumberChanged(number: Int) {
        // Only one branch runs per change, so at the minimum only the minus tint changes and plus
        // keeps its earlier tint. With a range of 0 to 4, going from 0 to 1 gives both buttons the
        // normal tint, and going from 3 to 4 greys plus while minus keeps its normal tint.
        if (number <= min) {
            ImageViewCompat.setImageTintList(view!!.findViewById(R.id.less_button), ColorStateList.valueOf(ContextCompat.getColor(requireContext(), com.pelderio.help.R.color.colorLightGray)))
        } else if (number >= max) {
            ImageViewCompat.setImageTintList(view!!.findViewById(R.id.plus_button), ColorStateList.valueOf(ContextCompat.getColor(requireContext(), com.pelderio.help.R.color.colorLightGray)))
        } else {
            ImageViewCompat.setImageTintList(view!!.findViewById(R.id.less_button), ColorStateList.valueOf(ContextCompat.getColor(requireContext(), com.pelderio.help.R.color.colorZe)))
            ImageViewCompat.setImageTintList(view!!.findViewById(R.id.plus_button), ColorStateList.valueOf(ContextCompat.getColor(requireContext(), com.pelderio.help.R.color.colorZe)))
        }

        (view!!.findViewById<View>(R.id.number_textview) as TextView).text = number.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
