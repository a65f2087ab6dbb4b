/*
 * Hands out one on-device text recognizer per Firebase app name, each built on an
 * OnDeviceTextRunner through VisionDetector. getInstance is synchronized so concurrent callers
 * share the map safely; the first call for a name creates and caches the recognizer, and later
 * calls return that same object.
 */
package unnamed;

import com.google.firebase.ml.vision.text.FirebaseVisionText;
import dagger.internal.Preconditions;

import com.google.android.gms.internal.firebase_ml.zzgh;
import com.google.android.gms.internal.firebase_ml.zzgq;
import com.google.firebase.FirebaseApp;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

/** The on device text recognizer feature. */
public final class OnDeviceTextRecognizer
    extends VisionDetector<FirebaseVisionText>
    implements Closeable {

  /**
   * Keyed by app name rather than the app object, so two app objects with the same name share one
   * recognizer.
   */
  private static final Map<String, OnDeviceTextRecognizer> instances = new HashMap<>();

  /** Returns an instance of {@link OnDeviceTextRecognizer}. */
  public static synchronized OnDeviceTextRecognizer getInstance(FirebaseApp app) {
    Preconditions.checkNotNull(app, "FirebaseApp can not be null.");
    Preconditions.checkNotNull(app.getName(), "Firebase app name must not be null");
    String firebaseAppName = app.getName();
    OnDeviceTextRecognizer instance = instances.get(firebaseAppName);
    if (instance == null) {
      instance = new OnDeviceTextRecognizer(app);
      instances.put(firebaseAppName, instance);
    }
    return instance;
  }

  /**
   * Private, so recognizers come only from getInstance, and the creation event is logged once per
   * app name.
   */
  private OnDeviceTextRecognizer(FirebaseApp app) {
    super(app, new OnDeviceTextRunner(app));
    ModelEventLogger.getInstance(app)
        .log(
            zzgh.m.a_5()
                .a(zzgh.r.a_6()),
            zzgq.ON_DEVICE_TEXT_CREATE);
  }
}
