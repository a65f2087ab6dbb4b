// Stands in for the code the kotlin-android-extensions plugin generated from layout fragment_remote_service_cancel.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.fragment_remote_service_cancel

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * btnOk is typed as TextView, so a Button or any other TextView subclass under this id passes the
 * cast made on read.
 */
val Activity.btnOk
    get() = findViewById<android.widget.TextView>(R.id.btnOk)

val Fragment.btnOk
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.btnOk)

val Activity.tvCancel
    get() = findViewById<android.widget.TextView>(R.id.tvCancel)

val Fragment.tvCancel
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvCancel)

/**
 * tvCancel and tvCancelLabel are separate ids, and each getter finds only its own. A layout that
 * lacks one of them yields null for that read.
 */
val Activity.tvCancelLabel
    get() = findViewById<android.widget.TextView>(R.id.tvCancelLabel)

val Fragment.tvCancelLabel
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvCancelLabel)
