/*
 * Keeps one manager per FirebaseApp name in a static map, creating each lazily under a lock. It
 * hands out MlDetector objects tied to that app. At class load it also builds a default option
 * object of each kind from fresh builders and holds them in private static fields. getInstance
 * resolves the default FirebaseApp and goes through the same per-name lookup.
 */
package unnamed;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseMlManager {
    private static final DetectorOptions defaultOptions;
    private static final FaceDetectorOptions faceOptions;
    private static final BarcodeFormatOptions barcodeOptions;
    private static final ThresholdOptions thresholdOptions;
    private static final LanguageHintOptions languageOptions;
    private static final LanguageHints languageHints;
    /**
     * Keyed by FirebaseApp.getName() and guarded by synchronizing on the map itself.
     */
    private static final Map<String, FirebaseMlManager> instances;
    private final FirebaseApp app;

    static {
        // This holds the same values as DetectorOptions.defaultOptions but is a separate instance;
        // equals treats the two as equal.
        defaultOptions = new DetectorOptions.DetectorOptionsBuilder().build();

        FaceDetectorOptions.Builder bldFace = new FaceDetectorOptions.Builder();
        // Copies each builder field into the public constructor; the trailing byte 0 is ignored.
        faceOptions = new FaceDetectorOptions(bldFace.classificationMode, bldFace.landmarkMode, bldFace.contourMode, bldFace.tracking, bldFace.minFaceSize, (byte) 0);

        BarcodeFormatOptions.Builder bldBarcode = new BarcodeFormatOptions.Builder();
        barcodeOptions = new BarcodeFormatOptions(bldBarcode.formatValue, (byte) 0);

        ThresholdOptions.Builder bldThreshold = new ThresholdOptions.Builder();
        thresholdOptions = new ThresholdOptions(bldThreshold.threshold, (byte) 0);

        LanguageHintOptions.Builder bldLangNotes = new LanguageHintOptions.Builder();
        languageOptions = new LanguageHintOptions(bldLangNotes.hintedLanguages, bldLangNotes.limit, bldLangNotes.autoDetect, (byte) 0);

        LanguageHints.Builder builderLangHints = new LanguageHints.Builder();
        languageHints = new LanguageHints(builderLangHints.hintedLanguages, builderLangHints.enabled, (byte) 0);

        instances = new HashMap();
    }

    public static FirebaseMlManager getInstance() {
        return getInstanceFor(FirebaseApp.getInstance());
    }

    private static FirebaseMlManager getInstanceFor(FirebaseApp firebaseApp) {
        Checks.checkNotNull(firebaseApp, "FirebaseApp can not be null");
        String name = firebaseApp.getName();
        // The lock makes the get-then-put atomic. Two threads asking for the same app name get the
        // same manager instead of each creating one.
        synchronized (instances) {
            FirebaseMlManager instance = (FirebaseMlManager) instances.get(name);
            if (instance == null) {
                instance = new FirebaseMlManager(firebaseApp);
                // Apps with the same name share one manager even if they are different FirebaseApp
                // objects. The first app seen for a name is the one kept.
                instances.put(name, instance);
            }

            return instance;
        }
    }

    public final MlDetector getDetector() {
        // Makes a fresh MlDetector.forApp call on each request; this class holds no detector of
        // its own.
        return MlDetector.forApp(this.app);
    }

    private FirebaseMlManager(FirebaseApp app) {
        this.app = app;
    }
}
