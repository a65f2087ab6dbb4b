package unnamed

import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialogs. Subclasses inflate their own view or dialog and inject themselves in
 * onAttach; callers show them through DialogFragment.show.
 */
open class BaseDialogFragment2 : DialogFragment()
