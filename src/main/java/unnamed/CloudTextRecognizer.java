/*
 * Sends one image to the cloud text runner and turns the response's full text annotation into a
 * FirebaseVisionText. recognizeText logs a usage event, makes sure the image has encoded bytes,
 * then hands an ImageRequest carrying this detector's single feature and image context to the
 * resource manager together with the runner.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import dagger.internal.Preconditions;

import com.google.android.gms.internal.firebase_ml.zzgh;
import com.google.android.gms.internal.firebase_ml.zzgq;
import com.google.firebase.ml.common.FirebaseMLException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The cloud text recognizer feature. */
public final class CloudTextRecognizer
    extends CloudDetector {

  private static final Map<LanguageHintOptions, CloudTextRecognizer> instances = new HashMap<>();

  private LanguageHintOptions options;

  /** Recognizes text from the input image. */
  public final Task<FirebaseVisionText> recognizeText(
      FirebaseVisionImage image) {
    zzgq eventName = zzgq.CLOUD_TEXT_DETECT;
    // A limit of 2 logs the document-text event instead of the plain text event; logging runs
    // before the null check, so a null image is still logged.
    if (this.options.limit == 2) {
      eventName = zzgq.CLOUD_DOCUMENT_TEXT_DETECT;
    }
    ModelEventLogger.getInstance(app).log(zzgh.m.a_5(), eventName);

    Preconditions.checkNotNull(image, "Input image can not be null");
    // Conversion is tried once, and the bytes are checked again because it can leave them null;
    // that case becomes a failed task with INVALID_ARGUMENT rather than a thrown exception.
    if (image.imageBytes == null) {
      image.convertToBytes();
    }
    if (image.imageBytes == null) {
      return TaskUtils.failedTask(
          new FirebaseMLException("Can not convert the image format", FirebaseMLException.INVALID_ARGUMENT));
    }
    return manager.execute(
        super.runner,
        new ImageRequest(image.imageBytes, Collections.singletonList(this.feature), super.imageContext));
  }

  @Override
  protected final Object parseResponse(
      CloudResponse response) {
    // Only the full text annotation is read from the response.
    return TextConverter.convert(response.fullTextAnnotation);
  }
}
