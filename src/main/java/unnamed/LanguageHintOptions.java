/*
 * Value type holding a list of language strings, an int limit and an autodetect flag, compared and
 * hashed by all three. The list must be non-null. The Builder's public fields start as an empty
 * list, 1 and false, and callers pass them to the public four-argument constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LanguageHintOptions {
    private final List<String> hintedLanguages;
    public final int limit;
    public final boolean autoDetect;

    private LanguageHintOptions(List<String> hintedLanguages, int limit, boolean autoDetect) {
        Checks.checkNotNull(hintedLanguages, "Provided hinted languages can not be null");
        // Stores the caller's list reference, so equality and hashing read its current contents.
        this.hintedLanguages = hintedLanguages;
        this.limit = limit;
        this.autoDetect = autoDetect;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LanguageHintOptions)) {
            return false;
        } else {
            LanguageHintOptions that = (LanguageHintOptions) other;
            // List equality compares elements position by position, so the same languages in
            // another order are unequal.
            return this.hintedLanguages.equals(that.hintedLanguages) && this.limit == that.limit && this.autoDetect == that.autoDetect;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.hintedLanguages, this.limit, this.autoDetect});
    }

    /**
     * Takes a raw List; the byte is ignored.
     */
    public LanguageHintOptions(List hintedLanguages, int limit, boolean autoDetect, byte unused) {
        this(hintedLanguages, limit, autoDetect);
    }

    public static final class Builder {
        public List<String> hintedLanguages = new ArrayList();
        public int limit = 1;
        public boolean autoDetect = false;

        public Builder() {
        }
    }
}
