package unnamed

import javax.inject.Qualifier

/**
 * Qualifies an injected wording map by the wording set it comes from (see [WordingProviders]).
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class WordingType(val value: String)
