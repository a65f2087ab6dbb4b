/*
 * Immutable wrapper around one float threshold, compared and hashed by that value; the Builder's
 * public field defaults to 0.5.
 */
package unnamed;

import java.util.Arrays;

public final class ThresholdOptions {
    private final float threshold;

    private ThresholdOptions(float threshold) {
        this.threshold = threshold;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ThresholdOptions)) {
            return false;
        } else {
            ThresholdOptions that = (ThresholdOptions) other;
            // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f.
            return Float.compare(this.threshold, that.threshold) == 0;
        }
    }

    @Override
    public final int hashCode() {
        // Autoboxes to Float, whose hash uses the bit pattern, consistent with Float.compare
        // above.
        return Arrays.hashCode(new Object[]{this.threshold});
    }

    public ThresholdOptions(float threshold, byte unused) {
        this(threshold);
    }

    public static final class Builder {
        public float threshold = 0.5F;

        public Builder() {
        }
    }
}
