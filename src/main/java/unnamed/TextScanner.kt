/*
 * Runs text recognition on an image and reports the first word that matches the configured plate
 * or VIN pattern. Results come back asynchronously through the callback. The callback gets SUCCESS
 * with the match, PROCESSING when nothing matched, or FAILED when recognition itself fails.
 * Matching needs renaultRegex to be set before processText is called.
 */
package unnamed

import android.graphics.Rect
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.text.FirebaseVisionText
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer
import com.pelderio.one.myrocrlib.models.SearchStatus
import com.pelderio.one.myrocrlib.models.SearchType
import java.util.Locale

class TextScanner(private val textRecognizer: FirebaseVisionTextRecognizer) {

    /**
     * While this is null, no element can match, so every successful recognition reports
     * PROCESSING.
     */
    var renaultRegex: VinRegexConfig? = null


    fun processText(firebaseVisionImage: FirebaseVisionImage, onResult: ((SearchResult2) -> Unit)? = null) {
        val task = textRecognizer.processImage(firebaseVisionImage)

        task.addOnSuccessListener { firebaseVisionText ->
            val blocks = firebaseVisionText.textBlocks

            // Elements are tried in block, then line, then element order. The first success is
            // reported and ends the listener.
            textBlocks@ for (textBlock in blocks) {
                lines@ for (line in textBlock.lines) {
                    elements@ for (element in line.elements) {
                        val searchResult = findInElement(element)
                        when (searchResult.status) {
                            SearchStatus.SUCCESS -> {
                                onResult?.invoke(searchResult)
                                return@addOnSuccessListener
                            }
                            else -> {
                                // Neither a plate nor a VIN: try the next element
                            }
                        }
                    }
                }
            }

            // Reached only when no element matched, including an image that has no text.
            onResult?.invoke(createProcessing())
        }

        task.addOnFailureListener { e ->
            onResult?.invoke(createFailedResult())
        }
    }

    private fun findInElement(element: FirebaseVisionText.Element): SearchResult2 {
        val elementText = element.text
        val re = this.renaultRegex

        return if (re != null) {
            // A plate is tried before a VIN. A null result from an unset plate pattern counts as
            // no match.
            val cleanPlate = RenaultValidator.isValidLicensePlate(elementText, re)
            if (cleanPlate == true) {
                return createSuccessLicensePlate(elementText, element.boundingBox)
            }

            // The VIN check uses the corrected text, and the corrected text is what gets reported.
            val cleanVin = RenaultValidator.vinWithCorrection(elementText, re)
            if (RenaultValidator.isValidVin(cleanVin, re)) {
                return createSuccessVin(cleanVin, element.boundingBox)
            }

            return createFailedResult()
        } else {
            return createFailedResult()
        }
    }

    /**
     * Matches are upper-cased with the default locale before they are reported.
     */
    private fun createSuccessVin(vin: String, boundingBox: Rect?) =
        SearchResult2(SearchStatus.SUCCESS, SearchType.VIN, vin.uppercase(Locale.getDefault()), boundingBox)

    private fun createSuccessLicensePlate(licensePlate: String, boundingBox: Rect?) =
        SearchResult2(SearchStatus.SUCCESS, SearchType.LICENSEPLATE, licensePlate.uppercase(Locale.getDefault()), boundingBox)

    private fun createProcessing() = SearchResult2(SearchStatus.PROCESSING, SearchType.UNKNOWN, "", null)

    private fun createFailedResult() = SearchResult2(SearchStatus.FAILED, SearchType.UNKNOWN, "", null)
}
