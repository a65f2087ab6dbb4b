/*
 * Spinner adapter whose closed view and dropdown rows share one layout, filling its text view from
 * a caller-supplied name function that defaults to toString.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.accenture.myrenault.R

/**
 * A class adapter to modify the text of a spinner item
 */
class ItemSpinnerAdapter<T> @JvmOverloads constructor(
    context: Context,
    private val items: List<T>,
    private val provideTextName: (T) -> String? = { it.toString() }
) : ArrayAdapter<T>(context, R.layout.spinner_parameter_profile_settings_item, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        generateView(position, convertView, parent)


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) =
        generateView(position, convertView, parent)

    private fun generateView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as is; otherwise the layout is inflated without attaching,
        // since the spinner adds the view itself.
        val view = convertView ?: let {
            LayoutInflater.from(context).inflate(
                R.layout.spinner_parameter_profile_settings_item,
                parent, false)
        }
        val textView = view.findViewById<TextView>(R.id.tv_item_name)
        // capitalize changes only the first character, so "red car" shows "Red car"; a null name
        // leaves the text empty.
        textView.text = provideTextName(items[position])?.capitalize()
        return view
    }
}
