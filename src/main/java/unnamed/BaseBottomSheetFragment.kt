package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets: a material bottom-sheet dialog whose content the subclass sets
 * up in setupDialog.
 */
open class BaseBottomSheetFragment : BottomSheetDialogFragment()
