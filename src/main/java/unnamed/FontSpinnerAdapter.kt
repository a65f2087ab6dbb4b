/*
 * Shows string labels in a spinner whose dropdown rows use the spinner_dropdown_item layout and
 * the regular font from FontUtils. The closed spinner view keeps the layout passed to the
 * constructor.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.accenture.myrenault.R
import com.accenture.myrenault.utils.FontUtils

class FontSpinnerAdapter(context: Context, resource: Int, textViewResourceId: Int, labels: List<String>) :
    ArrayAdapter<String>(context, resource, textViewResourceId, labels) {

        init {
            // The dropdown layout must contain a TextView with id text_spinner, because
            // getDropDownView looks it up on every row.
            setDropDownViewResource(R.layout.spinner_dropdown_item)
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            return super.getDropDownView(position, convertView, parent).also { view ->
                val tv = view.findViewById<TextView>(R.id.text_spinner)
                tv.typeface = FontUtils.getTypeface(context, FontUtils.RenaultFont.REGULAR)
            }
        }
}
