package unnamed

import javax.inject.Qualifier

/**
 * Qualifies the injected language code (the app's language) used by the maps requests.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class LanguageId
