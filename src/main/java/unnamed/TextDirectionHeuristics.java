/*
 * Decides whether text reads right to left. Each shared instance pairs an optional scanning
 * heuristic with a fallback direction: BaseDirectionality.a checks its arguments, lets the
 * heuristic scan the first count characters, and takes a right-to-left or left-to-right verdict
 * from it, falling back to isRtlContext when there is no heuristic or the scan is undecided.
 * FixedDirectionality falls back to a constant and LocaleDirectionality to the default locale.
 * Both heuristics classify characters through Character.getDirectionality and the two mapping
 * methods.
 */
package unnamed;

import java.util.Locale;

public final class TextDirectionHeuristics {

    /**
     * No heuristic, so a returns false for any valid text.
     */
    public static final gk LTR = new FixedDirectionality(null, false);
    public static final gk RTL = new FixedDirectionality(null, true);
    /**
     * Decided by the first strong character; with none in the first count characters it falls back
     * to left to right.
     */
    public static final gk FIRST_STRONG_LTR = new FixedDirectionality(FirstStrongHeuristic.INSTANCE, false);
    public static final gk FIRST_STRONG_RTL = new FixedDirectionality(FirstStrongHeuristic.INSTANCE, true);
    /**
     * Right to left if any right-to-left character is among the first count characters, otherwise
     * left to right, including text with no strong characters.
     */
    public static final gk FIRST_STRONG_ANY = new FixedDirectionality(FirstStrongRtlHeuristic.INSTANCE, false);
    public static final gk LOCALE = LocaleDirectionality.INSTANCE;

    // Results: 0 = right-to-left, 1 = left-to-right, 2 = unknown
    static int directionToResult(int directionality) {
        // Character.getDirectionality gives 0 for strong left-to-right and 1 or 2 for the two
        // right-to-left classes; every other class, including -1 for undefined, maps to 2.
        switch (directionality) {
            default:
                return 2;
            case 0:
                return 1;
            case 1:
            case 2:
                return 0;
        }
    }

    /**
     * Adds the explicit embedding and override marks to directionToResult's mapping: 14 and 15,
     * the left-to-right ones, give 1, and 16 and 17, the right-to-left ones, fall through to 0.
     */
    static int firstStrongResult(int directionality) {
        switch (directionality) {
            default:
                return 2;
            case 0:
                return 1;
            case 1:
            case 2:
                return 0;
            case 14:
            case 15:
                return 1;
            case 16:
            case 17:
                break;
        }
        return 0;
    }

    static final class LocaleDirectionality extends BaseDirectionality {
        static final LocaleDirectionality INSTANCE = new LocaleDirectionality();

        LocaleDirectionality() {
            super(null);
        }

        /**
         * Locale.getDefault is read on each call, so a change of the default locale affects the
         * next result.
         */
        @Override
        protected final boolean isRtlContext() {
            // layout direction 1 is right-to-left
            return gm.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        }
    }

    static final class FirstStrongRtlHeuristic implements DirectionHeuristic {
        static final FirstStrongRtlHeuristic INSTANCE = new FirstStrongRtlHeuristic();
        private final boolean rtl = true;

        private FirstStrongRtlHeuristic() {
        }

        @Override
        public final int checkRtl(CharSequence text, int count) {
            boolean foundStrong = false;
            for (int i = 0; ; i++) {
                // After scanning indexes 0 to count - 1, a seen left-to-right character gives 1
                // and no strong character gives 2.
                if (i >= count + 0) {
                    if (!foundStrong) {
                        break;
                    }
                    if (this.rtl) {
                        return 1;
                    }
                    return 0;
                }
                // Example: for "ab" followed by a Hebrew letter with count 3, a and b only set
                // foundStrong and the letter returns 0, so the text counts as right to left.
                switch (TextDirectionHeuristics.directionToResult(Character.getDirectionality(text.charAt(i)))) {
                    default:
                        break;
                    case 0:
                        if (this.rtl) {
                            return 0;
                        }
                        foundStrong = true;
                        break;
                    case 1:
                        if (!this.rtl) {
                            return 1;
                        }
                        foundStrong = true;
                        break;
                }
            }
            return 2;
        }
    }

    static final class FirstStrongHeuristic implements DirectionHeuristic {
        static final FirstStrongHeuristic INSTANCE = new FirstStrongHeuristic();

        private FirstStrongHeuristic() {
        }

        @Override
        public final int checkRtl(CharSequence text, int count) {
            int i = 2;
            int j = 0;
            // Example: for "1a" with count 2, the digit maps to 2 and is skipped, then a maps to
            // 1, so the text counts as left to right; count 0 skips the loop and gives 2.
            while (j < count + 0) {
                int result = TextDirectionHeuristics.firstStrongResult(Character.getDirectionality(text.charAt(j)));
                if (result != 2) {
                    return result;
                }
                j++;
            }
            return i;
        }
    }

    interface DirectionHeuristic {
         int checkRtl(CharSequence text, int count);
    }

    static final class FixedDirectionality extends BaseDirectionality {
        private final boolean rtl;

        FixedDirectionality(DirectionHeuristic heuristic, boolean rtl) {
            super(heuristic);
            this.rtl = rtl;
        }

        @Override
        protected final boolean isRtlContext() {
            return rtl;
        }
    }

    abstract static class BaseDirectionality implements gk {
        private final DirectionHeuristic heuristic;

        protected abstract boolean isRtlContext();

        BaseDirectionality(DirectionHeuristic heuristic) {
            this.heuristic = heuristic;
        }

        @Override
        public final boolean a(CharSequence text, int count) {
            // count must lie between 0 and text.length(); a three-character text with count 4
            // gives 3 - 4 < 0 and is rejected.
            if ((text == null) || (count < 0) || (text.length() - count < 0)) {
                throw new IllegalArgumentException();
            }
            if (heuristic == null) {
                return isRtlContext();
            }
            // A heuristic result of 2, or any value other than 0 or 1, defers to isRtlContext.
            switch (heuristic.checkRtl(text, count)) {
                default:
                    return isRtlContext();
                case 0:
                    return true;
                case 1:
                    return false;
            }
        }
    }
}
