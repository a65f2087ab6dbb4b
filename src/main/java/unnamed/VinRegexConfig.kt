package unnamed

/**
 * Patterns the OCR scan validates text against, and the character corrections applied to a
 * VIN candidate before it is validated.
 */
data class VinRegexConfig(
    val vinRegex: Regex,
    val licensePlateRegex: Regex?,
    val vinCorrectionMap: Map<String, String>?
)
