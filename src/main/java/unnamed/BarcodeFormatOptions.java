/*
 * Immutable value type holding one int format value, compared and hashed only by that value. A
 * static table maps power-of-two codes to zzjq constants. Callers read the nested Builder's public
 * field and pass it to the public two-argument constructor.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzjq;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class BarcodeFormatOptions {
    /**
     * Keys are thirteen distinct powers of two, from 1 (bit 0) to 4096 (bit 12), each mapped to
     * one zzjq constant. The static block below fills it once.
     */
    private static final Map<Integer, zzjq> formatsByCode = new HashMap();
    private final int formatValue;

    static {
        formatsByCode.put(1, zzjq.CODE_128);
        formatsByCode.put(2, zzjq.CODE_39);
        formatsByCode.put(4, zzjq.CODE_93);
        formatsByCode.put(8, zzjq.CODABAR);
        formatsByCode.put(16, zzjq.DATA_MATRIX);
        formatsByCode.put(32, zzjq.EAN_13);
        formatsByCode.put(64, zzjq.EAN_8);
        formatsByCode.put(128, zzjq.ITF);
        formatsByCode.put(256, zzjq.QR_CODE);
        formatsByCode.put(512, zzjq.UPC_A);
        formatsByCode.put(1024, zzjq.UPC_E);
        formatsByCode.put(2048, zzjq.PDF417);
        formatsByCode.put(4096, zzjq.AZTEC);
    }

    private BarcodeFormatOptions(int formatValue) {
        this.formatValue = formatValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof BarcodeFormatOptions)) {
            return false;
        } else {
            BarcodeFormatOptions that = (BarcodeFormatOptions) other;
            // Equality depends only on the int, matching hashCode.
            return this.formatValue == that.formatValue;
        }
    }

    @Override
    public final int hashCode() {
        // Boxes the int into a one-element array, so equal values always hash equally.
        return Arrays.hashCode(new Object[]{this.formatValue});
    }

    /**
     * The byte is ignored; it only gives outside callers a way to reach the private constructor.
     */
    public BarcodeFormatOptions(int formatValue, byte unused) {
        this(formatValue);
    }

    public static final class Builder {
        /**
         * Defaults to 0, which matches none of the keys in formatsByCode.
         */
        public int formatValue = 0;

        public Builder() {
        }
    }
}
