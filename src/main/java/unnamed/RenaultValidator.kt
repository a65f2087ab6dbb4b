/*
 * Checks OCR text against the configured plate and VIN patterns, and repairs VIN text with the
 * configured corrections.
 */
package unnamed

class RenaultValidator {

    companion object Validator {
        private val VIN_REGEX = Regex(pattern = "VFI\\w{14}", option = RegexOption.IGNORE_CASE)

        /**
         * Returns null, not false, when no plate pattern is configured.
         */
        fun isValidLicensePlate(licensePlate: String, regex: VinRegexConfig) = regex.licensePlateRegex?.matches(licensePlate)

        fun isValidVin(vin: String, regex: VinRegexConfig) = regex.vinRegex.matches(vin)

        // Applies the configured OCR corrections, then normalizes a "VFI" prefix to "VF1"
        fun vinWithCorrection(vin: String, renaultRegex: VinRegexConfig): String {
            // With no corrections configured, the text is returned as it is, and the prefix step
            // below is skipped too.
            if(renaultRegex.vinCorrectionMap.isNullOrEmpty()) {
                return vin
            }

            var selectedVin: String = vin
            // Corrections apply in map order, each one working on the result of the one before.
            renaultRegex.vinCorrectionMap.forEach {
                if (selectedVin.contains(it.key, ignoreCase = true)) {
                    selectedVin = selectedVin.replace(it.key, it.value)
                }
            }

            // A match also trims the text down to the prefix and the 14 word characters after it,
            // 17 characters in all.
            val matchResult = VIN_REGEX.find(selectedVin)
            if(matchResult != null) {
                selectedVin = matchResult.value.replace("VFI", "VF1", ignoreCase = true)
            }

            return selectedVin
        }
    }
}
