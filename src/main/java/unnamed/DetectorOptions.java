/*
 * Immutable options value with a maximum count, an int flags value and a boolean, compared and
 * hashed by all three. The nested builder reaches the private constructor through the
 * package-private overload, with defaults 10, 1 and false. defaultOptions is built once at class
 * load from those defaults.
 */
package unnamed;

import java.util.Arrays;

public final class DetectorOptions {
    /**
     * Holds maxDetections 10, flags 1 and allowMultiple false. It equals any other instance built
     * from an untouched builder.
     */
    public static final DetectorOptions defaultOptions = (new DetectorOptions.DetectorOptionsBuilder()).build();
    private final int maxDetections;
    private final int flags;
    private final boolean allowMultiple;

    private DetectorOptions(int maxDetections, int flags, boolean allowMultiple) {
        this.maxDetections = maxDetections;
        this.flags = flags;
        this.allowMultiple = allowMultiple;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof DetectorOptions)) {
            return false;
        } else {
            DetectorOptions that = (DetectorOptions) other;
            // All three fields must match.
            return this.maxDetections == that.maxDetections && this.flags == that.flags && this.allowMultiple == that.allowMultiple;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.maxDetections, this.flags, this.allowMultiple});
    }

    /**
     * The byte argument is ignored; it only routes the builder to the private constructor.
     */
    DetectorOptions(int maxDetections, int flags, boolean allowMultiple, byte unused) {
        this(maxDetections, flags, allowMultiple);
    }

    public static final class DetectorOptionsBuilder {
        /**
         * build passes these three private values unchanged, so the result carries whatever they
         * hold, starting from 10, 1 and false.
         */
        private int maxDetections;
        private int flags;
        private boolean allowMultiple;

        public DetectorOptionsBuilder() {
            this.maxDetections = 10;
            this.flags = 1;
            this.allowMultiple = false;
        }

        public final DetectorOptions build() {
            return new DetectorOptions(this.maxDetections, this.flags, this.allowMultiple, (byte) 0);
        }
    }
}
