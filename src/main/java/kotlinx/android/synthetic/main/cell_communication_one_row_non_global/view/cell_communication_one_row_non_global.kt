// Stands in for the code the kotlin-android-extensions plugin generated from layout cell_communication_one_row_non_global.
package kotlinx.android.synthetic.main.cell_communication_one_row_non_global.view

import android.view.View
import com.accenture.myrenault.R

/**
 * View.findViewById searches this view and its descendants, and returns null if none of them
 * carries communication_content.
 */
val View.communication_content
    get() = findViewById<android.widget.TextView>(R.id.communication_content)

/**
 * fragment_ivi_data_privacy also declares an icon, but on Activity and Fragment receivers, so
 * calls on a View reach only this one.
 */
val View.icon
    get() = findViewById<android.widget.ImageView>(R.id.icon)

val View.radio_button_popin_sign_up_no
    get() = findViewById<android.widget.RadioButton>(R.id.radio_button_popin_sign_up_no)

/**
 * The yes and no radio buttons are separate lookups, and the getters do not link them to each
 * other.
 */
val View.radio_button_popin_sign_up_yes
    get() = findViewById<android.widget.RadioButton>(R.id.radio_button_popin_sign_up_yes)
