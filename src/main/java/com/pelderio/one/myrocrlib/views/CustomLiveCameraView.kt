/*
 * Hands each camera frame to one TextScanner built over a Firebase text recognizer, and passes
 * successful results to the detect listener. Set the listener and the regex config before frames
 * arrive, because a result that comes back while no listener is set is dropped.
 */
package com.pelderio.one.myrocrlib.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer
import com.pelderio.one.myrocrlib.models.SearchStatus
import unnamed.CarIdDetectionListener
import unnamed.TextScanner
import unnamed.VinRegexConfig

/**
 * Camera preview of the OCR scan: each frame goes through a TextScanner, and the first VIN or
 * licence plate found is handed to the detect listener.
 */
class CustomLiveCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textScanner = TextScanner(FirebaseVisionTextRecognizer())
    private var detectListener: CarIdDetectionListener? = null

    fun setDetectListener(listener: CarIdDetectionListener?) {
        detectListener = listener
    }

    fun setRenaultRegex(config: VinRegexConfig) {
        textScanner.renaultRegex = config
    }

    /** Scans one camera frame. */
    fun processFrame(image: FirebaseVisionImage) {
        // PROCESSING and FAILED results are dropped, and every SUCCESS is forwarded, so several
        // frames can each report a hit.
        textScanner.processText(image) { result ->
            if (result.status == SearchStatus.SUCCESS) detectListener?.onDetectCarId(result)
        }
    }
}
