/*
 * Installs a Toolbar as an activity's support action bar and sets its title. setupToolbar adds an
 * up arrow whose click tries up-navigation before back, while setTitle sets the title only. Both
 * return silently on a null activity. setup and the two top-level functions only call
 * setupToolbar.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * Puts a screen's toolbar in place as its action bar with the given title. setStandardToolbar and
 * setFragmentToolbar are ToolbarHelper2's.
 */
class ToolbarHelper {
    companion object {

        /**
         * Sets the toolbar as action bar with an up arrow. Up goes through the activity's
         * onSupportNavigateUp, and back when that finds no parent screen.
         */
        @JvmStatic
        fun setupToolbar(activity: AppCompatActivity?, toolbar: Toolbar?, titleTxt: String?) {
            if (activity == null) return
            activity.setSupportActionBar(toolbar)
            // Read after setSupportActionBar, so the arrow and the title go to the toolbar just
            // installed.
            activity.supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.title = titleTxt
            }
            toolbar?.setNavigationOnClickListener {
                // onSupportNavigateUp returns false when there is nowhere to go up to, and the
                // click then falls back to back handling.
                if (!activity.onSupportNavigateUp()) activity.onBackPressed()
            }
        }

        @JvmStatic
        fun setup(activity: AppCompatActivity?, toolbar: Toolbar?, titleTxt: String?) =
            setupToolbar(activity, toolbar, titleTxt)

        /** Sets the toolbar as action bar with the title only, without an up arrow. */
        @JvmStatic
        fun setTitle(activity: AppCompatActivity?, toolbar: Toolbar?, titleTxt: String?) {
            if (activity == null) return
            activity.setSupportActionBar(toolbar)
            // No up arrow is enabled here, and no navigation click listener is set.
            activity.supportActionBar?.title = titleTxt
        }

        @JvmStatic
        fun setStandardToolbar(activity: AppCompatActivity?, toolbar: Toolbar?, titleTxt: String?) =
            ToolbarHelper2.setStandardToolbar(activity, toolbar, titleTxt)

        @JvmStatic
        fun setFragmentToolbar(fragment: Fragment?, toolbar: android.widget.Toolbar?, titleTxt: String?) =
            ToolbarHelper2.setFragmentToolbar(fragment, toolbar, titleTxt)
    }
}

fun setupToolbar(activity: AppCompatActivity?, toolbar: Toolbar?, titleTxt: String?) =
    ToolbarHelper.setupToolbar(activity, toolbar, titleTxt)

/**
 * Gives the extension its own JVM name: it and the top-level setupToolbar would otherwise compile
 * to the same static signature.
 */
@JvmName("setupActivityToolbar")
fun AppCompatActivity.setupToolbar(toolbar: Toolbar?, titleTxt: String?) =
    ToolbarHelper.setupToolbar(this, toolbar, titleTxt)
