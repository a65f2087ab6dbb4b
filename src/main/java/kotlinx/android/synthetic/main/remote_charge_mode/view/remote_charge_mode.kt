// Stands in for the code the kotlin-android-extensions plugin generated from layout remote_charge_mode.
package kotlinx.android.synthetic.main.remote_charge_mode.view

import android.view.View
import com.accenture.myrenault.R

val View.label_planing_charge
    get() = findViewById<android.widget.TextView>(R.id.label_planing_charge)

/**
 * The switch is searched for below the receiver on each read. It is typed as AppCompat's
 * SwitchCompat, so the layout must use that class or a subclass under this id.
 */
val View.switch_planing_charge
    get() = findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switch_planing_charge)
