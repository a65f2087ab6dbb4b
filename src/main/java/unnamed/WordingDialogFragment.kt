/*
 * Injection runs in onAttach before the superclass attaches, so subclasses can use wording from
 * onCreate onward. Reading it any earlier throws.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.DialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Base of the route planner's dialogs: a dialog fragment given the app's wording when it attaches.
 */
abstract class WordingDialogFragment : DialogFragment() {

    @Inject
    lateinit var wording: Map<String, String>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
