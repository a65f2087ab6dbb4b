/*
 * Immutable face detection settings: three int modes, a tracking flag and a minimum face size,
 * compared and hashed across all five. Callers fill the public fields of the nested Builder and
 * pass them to the public six-argument constructor, as FirebaseMlManager does for its defaults.
 */
package unnamed;

import java.util.Arrays;

public final class FaceDetectorOptions {
    private final int classificationMode;
    private final int landmarkMode;
    private final int contourMode;
    private final boolean tracking;
    private final float minFaceSize;

    private FaceDetectorOptions(int classificationMode, int landmarkMode, int contourMode, boolean tracking, float minFaceSize) {
        this.classificationMode = classificationMode;
        this.landmarkMode = landmarkMode;
        this.contourMode = contourMode;
        this.tracking = tracking;
        this.minFaceSize = minFaceSize;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof FaceDetectorOptions)) {
            return false;
        } else {
            FaceDetectorOptions that = (FaceDetectorOptions) other;
            // The float is compared by its bit pattern, so NaN equals NaN while 0.0f and -0.0f
            // differ. This is consistent with the hash below.
            return Float.floatToIntBits(this.minFaceSize) == Float.floatToIntBits(that.minFaceSize) && this.classificationMode == that.classificationMode && this.contourMode == that.contourMode && this.tracking == that.tracking && this.landmarkMode == that.landmarkMode;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same bit-pattern int as equals, so equal options hash equally.
        return Arrays.hashCode(new Object[]{Float.floatToIntBits(this.minFaceSize), this.classificationMode, this.contourMode, this.tracking, this.landmarkMode});
    }

    /**
     * The byte is ignored; this overload exists to reach the private constructor.
     */
    public FaceDetectorOptions(int classificationMode, int landmarkMode, int contourMode, boolean tracking, float minFaceSize, byte unused) {
        this(classificationMode, landmarkMode, contourMode, tracking, minFaceSize);
    }

    public static final class Builder {
        public int classificationMode = 1;
        public int landmarkMode = 1;
        public int contourMode = 1;
        public boolean tracking = false;
        /**
         * Together with modes 1, 1, 1 and tracking off, these are the defaults FirebaseMlManager
         * builds at class load.
         */
        public float minFaceSize = 0.1F;

        public Builder() {
        }
    }
}
