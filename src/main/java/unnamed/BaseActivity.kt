/*
 * Every screen gets the snackbar observer from this base class.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.accenture.myrenault.activities.common.lifecycleobservers.SnackbarListener

/**
 * Base of the app's screens. Subclasses set their own content, toolbar and injection; the type
 * tells an activity context apart from another context (IntentUtils) and is what
 * MyrAppUpdateManager and ToolbarHelper2 work on. Each screen shows the MessageBanners posted on
 * the event bus while it is started (SnackbarListener).
 */
abstract class BaseActivity : AppCompatActivity() {
    init {
        // The observer is registered in the constructor, before onCreate, so subclasses get it
        // without calling anything and it receives each lifecycle event from the start.
        lifecycle.addObserver(SnackbarListener(this))
    }
}
