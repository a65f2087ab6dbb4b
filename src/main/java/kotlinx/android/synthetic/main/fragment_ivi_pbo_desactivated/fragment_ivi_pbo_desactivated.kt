// Stands in for the code the kotlin-android-extensions plugin generated from layout fragment_ivi_pbo_desactivated.
@file:Suppress("DEPRECATION")

package kotlinx.android.synthetic.main.fragment_ivi_pbo_desactivated

import android.app.Activity
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * constraint_root matches fragment_ivi_data_privacy in name, type and id, so importing both
 * packages is ambiguous.
 */
val Activity.constraint_root
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.constraint_root)

/**
 * The fragment form passes this fragment and the id to SyntheticViews.find.
 */
val Fragment.constraint_root
    get() = SyntheticViews.find<androidx.constraintlayout.widget.ConstraintLayout>(this, R.id.constraint_root)

/**
 * iv_pbo_ko is an AppCompatImageView, which extends ImageView, so ImageView calls work on it as
 * well.
 */
val Activity.iv_pbo_ko
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_pbo_ko)

val Fragment.iv_pbo_ko
    get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatImageView>(this, R.id.iv_pbo_ko)

/**
 * tv_pbo_warning_title is a plain TextView.
 */
val Activity.tv_pbo_warning_title
    get() = findViewById<android.widget.TextView>(R.id.tv_pbo_warning_title)

val Fragment.tv_pbo_warning_title
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_pbo_warning_title)

/**
 * tv_pbo_warning_text is found independently of the title.
 */
val Activity.tv_pbo_warning_text
    get() = findViewById<android.widget.TextView>(R.id.tv_pbo_warning_text)

val Fragment.tv_pbo_warning_text
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_pbo_warning_text)

/**
 * tv_see_process is a TextView with its own id, distinct from see_process.
 */
val Activity.tv_see_process
    get() = findViewById<android.widget.TextView>(R.id.tv_see_process)

val Fragment.tv_see_process
    get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_see_process)

/**
 * btn_ivi_done is a MyrRoundedButton and shares R.id.btn_ivi_done with fragment_ivi_data_privacy.
 */
val Activity.btn_ivi_done
    get() = findViewById<com.pelderio.myrui.buttons.MyrRoundedButton>(R.id.btn_ivi_done)

/**
 * The fragment form of btn_ivi_done resolves through SyntheticViews.find.
 */
val Fragment.btn_ivi_done
    get() = SyntheticViews.find<com.pelderio.myrui.buttons.MyrRoundedButton>(this, R.id.btn_ivi_done)
