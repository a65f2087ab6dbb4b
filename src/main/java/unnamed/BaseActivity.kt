package unnamed

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens. Subclasses set their own content, toolbar and injection; the type
 * tells an activity context apart from another context (IntentUtils) and is what
 * MyrAppUpdateManager and ToolbarHelper2 work on.
 */
abstract class BaseActivity : AppCompatActivity()
