package unnamed

/** A missing number counts as zero. */
fun Int?.orDefault(): Int = this ?: 0

/** A missing number counts as zero. */
fun Double?.orDefault(): Double = this ?: 0.0

/** A missing text counts as empty. */
fun String?.orDefault(): String = this ?: ""
