// Stands in for the code the kotlin-android-extensions plugin generated from layout cell_selected_plug.
package kotlinx.android.synthetic.main.cell_selected_plug.view

import android.view.View
import com.accenture.myrenault.R

/**
 * Matches cell_plug_selection's image getter, and only the package differs.
 */
val View.image
    get() = findViewById<android.widget.ImageView>(R.id.image)

/**
 * Both packages read R.id.label from the same R class, so either import looks up the same id
 * value.
 */
val View.label
    get() = findViewById<android.widget.TextView>(R.id.label)
