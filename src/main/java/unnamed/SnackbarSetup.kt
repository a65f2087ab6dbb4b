/*
 * Connects a fragment to a SnackbarMessageManager. Each posted message is shown with its
 * translated text and colour, and dismissing it asks the manager for the next one, so the
 * snackbars appear one after another.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.pelderio.myrui.snackbar.SnackbarMessage

/**
 * Extension that runs after the fragment onCreateView() method
 * @param wording Translations from the correspondent resource
 * @param snackbarMessageManager [SnackbarMessageManager]
 */
fun Fragment.setUpSnackbar(wording: Map<String, String>, snackbarMessageManager: SnackbarMessageManager) {
    // The observation ends when the fragment's view is destroyed.
    snackbarMessageManager.observeNextMessage().observe(viewLifecycleOwner, EventObserver { event ->
        view?.let {
            SnackbarHelper.showWithCallback(it,
                    wording.getOrKey(event.wordingKey),
                    event.type.colorResId,
                    object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
                        override fun onDismissed(transientBottomBar: CustomSnackbar, event: Int) {
                            super.onDismissed(transientBottomBar, event)
                            // Asking for the next message only after a dismissal keeps the
                            // snackbars from overlapping.
                            snackbarMessageManager.loadNextMessage()
                        }
                    })
        }
    })
}
