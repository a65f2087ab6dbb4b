/*
 * Value type pairing a non-null list of language strings with an enabled flag, compared and hashed
 * by both. Its Builder starts with an empty list and false. Callers read those fields into the
 * public three-argument constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LanguageHints {
    private final List<String> hintedLanguages;
    private final boolean enabled;

    private LanguageHints(List<String> hintedLanguages, boolean enabled) {
        Checks.checkNotNull(hintedLanguages, "Provided hinted languages can not be null");
        // Keeps the given list reference, so equals and hashCode reflect its contents at call
        // time.
        this.hintedLanguages = hintedLanguages;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LanguageHints)) {
            return false;
        } else {
            LanguageHints that = (LanguageHints) other;
            // Element order matters, since List.equals compares position by position.
            return this.hintedLanguages.equals(that.hintedLanguages) && this.enabled == that.enabled;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.hintedLanguages, this.enabled});
    }

    /**
     * The byte is ignored; only this overload is public.
     */
    public LanguageHints(List hintedLanguages, boolean enabled, byte unused) {
        this(hintedLanguages, enabled);
    }

    public static final class Builder {
        public List<String> hintedLanguages;
        public boolean enabled;

        public Builder() {
            this.hintedLanguages = new ArrayList();
            this.enabled = false;
        }
    }
}
