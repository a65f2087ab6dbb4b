// Stands in for com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer (firebase-ml-vision,
// not served). No recognition model is available, so every processed image completes with no text
// blocks; the caller then reports PROCESSING and keeps feeding frames.
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

public class FirebaseVisionTextRecognizer {
    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        return Tasks.forResult(FirebaseVisionText.empty());
    }
}
