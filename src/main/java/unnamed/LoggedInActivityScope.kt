package unnamed

import javax.inject.Scope

/**
 * Scope of the welcome screen's injector: its app update manager lives as long as the activity.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class LoggedInActivityScope
