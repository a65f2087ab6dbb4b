/*
 * Sets up a titled toolbar with an up arrow, either as an AppCompat support action bar or as the
 * framework action bar for a fragment's activity.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.pelderio.shared.R

class ToolbarHelper2 {
    companion object ToolbarHelperCompanion {

        fun setStandardToolbar(activity: AppCompatActivity?, toolbar: Toolbar?, titleTxt: String?) {
            if (activity == null) return
            activity.setSupportActionBar(toolbar)
            val actionBar = activity.supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.title = titleTxt
            }
            // The up arrow behaves like the system Back press.
            toolbar?.setNavigationOnClickListener { activity.onBackPressed() }
        }

        fun setFragmentToolbar(fragment: Fragment?, toolbar: android.widget.Toolbar?, titleTxt: String?) {
            if (fragment == null) return
            // requireActivity throws if the fragment is not attached.
            val activity = fragment.requireActivity()
            // Uses the platform setActionBar, so actionBar below is the framework one, not
            // supportActionBar.
            fragment.requireActivity().setActionBar(toolbar)
            val actionBar = activity.actionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.title = titleTxt
            }
            toolbar?.setTitleTextAppearance(activity, R.style.ToolbarTitle)
            // Up pops the fragment back stack when it has entries; with none, tapping does
            // nothing.
            toolbar?.setNavigationOnClickListener {
                if (fragment.fragmentManager?.backStackEntryCount ?: 0 > 0) fragment.fragmentManager?.popBackStack()
            }
        }
    }
}
