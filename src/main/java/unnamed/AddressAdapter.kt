/*
 * Turns a list of place-details responses into address rows for an autocomplete dropdown, and
 * shows a single message row when the list is empty. getCount, getItem and getView all compare the
 * position with data.size to tell a real address row from the message row. Both kinds of row use
 * the same inflated layout: one text view holds the address and another holds the error text.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.accenture.myrenault.R
import com.bradeza.googleservices.models.placedetails.PlaceDetailsResponse

class AddressAdapter(

    context: Context,

    val data: List<PlaceDetailsResponse>,

    val noResultMsg: String?

) : ArrayAdapter<PlaceDetailsResponse>(context, android.R.layout.select_dialog_item) {

    override fun getCount(): Int {

        // A single row shows the "no result" message when there is no data
        return if (data.isEmpty() && noResultMsg != null) {
            1
        } else {
            data.size
        }

    }

    override fun getItem(position: Int): PlaceDetailsResponse? {

        // A position at or past data.size yields null; for example, position 0 is the message row
        // when the data is empty.
        return if (data.size > position) {
            data[position]
        } else {
            null
        }

    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        var currentConvertView = convertView

        // A recycled row is reused, so the layout is inflated only when no view is passed in.
        if (currentConvertView == null) {
            currentConvertView =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_autocomplete_adress, parent, false)
        }

        if (data.size > position) {
            val adressTextView: TextView =
                currentConvertView.findViewById(R.id.adress_textview)

            adressTextView.text = data[position]?.result?.formattedAddress
        } else {
            // This branch writes only the error text view, so on a recycled row any earlier
            // address text is left as it was.
            val errorTextView: TextView = currentConvertView.findViewById(R.id.error_textview)

            errorTextView.text = noResultMsg
        }

        return currentConvertView

    }

}
