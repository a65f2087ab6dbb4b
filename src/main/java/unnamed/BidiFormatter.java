/*
 * Wraps text in Unicode directional controls so it keeps its own direction inside a left-to-right
 * or right-to-left context taken from the default locale. getInstance hands out one of two shared
 * instances, since a fresh Builder always holds the default flags and heuristic. wrap asks the
 * heuristic for the text's direction, then adds an optional leading mark, an embedding when that
 * direction differs from the context, and a trailing mark. DirectionalityEstimator supplies the
 * entry and exit directions behind the marks by scanning characters and tracking embedding levels.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import java.util.Locale;

public final class BidiFormatter {

  static final TextDirectionHeuristic DEFAULT_TEXT_DIRECTION_HEURISTIC =
      TextDirectionHeuristics.FIRST_STRONG_LTR;

  private static final String LRM_STRING = Character.toString((char) 0x200E);
  private static final String RLM_STRING = Character.toString((char) 0x200F);

  static final BidiFormatter DEFAULT_LTR_INSTANCE =
      new BidiFormatter(
          false,
          Builder.DEFAULT_FLAGS,
          DEFAULT_TEXT_DIRECTION_HEURISTIC);

  static final BidiFormatter DEFAULT_RTL_INSTANCE =
      new BidiFormatter(
          true,
          Builder.DEFAULT_FLAGS,
          DEFAULT_TEXT_DIRECTION_HEURISTIC);

  public static final class Builder {
    /**
     * Holds the FLAG_STEREO_RESET bit, since 2 & 2 is nonzero, so default instances run the
     * leading-mark check in wrap.
     */
    private static final int DEFAULT_FLAGS = 2;

    /**
     * Read from the default locale each time a Builder is made, so getInstance picks up the locale
     * current at that call.
     */
    boolean isRtlContext = BidiFormatter.isRtlLocale(Locale.getDefault());
    int mFlags = DEFAULT_FLAGS;
    TextDirectionHeuristic textDirectionHeuristic = DEFAULT_TEXT_DIRECTION_HEURISTIC;
  }

  public static BidiFormatter getInstance() {
    final Builder builder = new Builder();
    return (builder.mFlags == Builder.DEFAULT_FLAGS
        && builder.textDirectionHeuristic == DEFAULT_TEXT_DIRECTION_HEURISTIC)
        ? (builder.isRtlContext ? DEFAULT_RTL_INSTANCE : DEFAULT_LTR_INSTANCE)
        : new BidiFormatter(builder.isRtlContext,
        builder.mFlags, builder.textDirectionHeuristic);
  }

  private final boolean isRtlContext;

  private final int mFlags;

  private final TextDirectionHeuristic textDirectionHeuristic;

  private BidiFormatter(
      boolean isRtlContext, int flags, TextDirectionHeuristic textDirectionHeuristic) {
    this.isRtlContext = isRtlContext;
    mFlags = flags;
    this.textDirectionHeuristic = textDirectionHeuristic;
  }

  /** Flag bit that enables the direction mark placed before the wrapped text. */
  private static final int FLAG_STEREO_RESET = 2;

  private CharSequence wrap(
      CharSequence str,
      TextDirectionHeuristic heuristic) {
    if (str == null) {
      return null;
    }
    final boolean isRtl = heuristic.isRtl(str, str.length());
    final SpannableStringBuilder result = new SpannableStringBuilder();
    final boolean doSpanMarkup = (mFlags & FLAG_STEREO_RESET) != 0;

    if (doSpanMarkup) {
      // isRtl2 is what the fixed RTL or LTR heuristic, picked by the text's own direction, reports
      // for str; together with the entry direction it decides the leading mark.
      final TextDirectionHeuristic contextDir =
          isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
      final boolean isRtl2 = contextDir.isRtl(str, str.length());
      // In a left-to-right context an LRM goes first when isRtl2 holds or the entry direction is
      // RTL; a right-to-left context mirrors this with RLM. At most one mark is added.
      if (!isRtlContext && (isRtl2 || getEntryDirection(str) == RTL)) {
        result.append(LRM_STRING);
      } else if (isRtlContext && (!isRtl2 || getEntryDirection(str) == LTR)) {
        result.append(RLM_STRING);
      }
    }

    // Example: in a left-to-right context, text rated RTL becomes RLE, the text, PDF, so it is
    // laid out in its own direction; text that matches the context is appended bare.
    if (isRtl != isRtlContext) {
      result.append(isRtl ? RLE : LRE);
      result.append(str);
      result.append(PDF);
    } else {
      result.append(str);
    }

    // The trailing mark uses the same test as the leading one but against the direction at the end
    // of the text, and it does not depend on the flags.
    final TextDirectionHeuristic contextDir =
        isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
    final boolean isRtl2 = contextDir.isRtl(str, str.length());
    if (!isRtlContext && (isRtl2 || getExitDirection(str) == RTL)) {
      result.append(LRM_STRING);
    } else if (isRtlContext && (!isRtl2 || getExitDirection(str) == LTR)) {
      result.append(RLM_STRING);
    }

    return result;
  }

  /**
   * Null input returns null; otherwise a new SpannableStringBuilder holds the text plus any added
   * controls.
   */
  public final CharSequence unicodeWrap(CharSequence str) {
    return wrap(str, textDirectionHeuristic);
  }

  /**
   * True when the layout helper returns 1 for the locale.
   */
  static boolean isRtlLocale(Locale locale) {
    return (LayoutDirectionUtils.getLayoutDirectionFromLocale(locale)
        == 1);
  }

  private static final char LRE              = '\u202A';

  private static final char RLE              = '\u202B';

  static private final char PDF              = '\u202C';

  // Directions reported by DirectionalityEstimator.
  private static final int LTR = -1;

  private static final int RTL = 1;

  private static final int UNKNOWN = 0;

  /**
   * Each call builds a fresh estimator, so scans never share cursor state.
   */
  private static int getExitDirection(CharSequence str) {
    return new DirectionalityEstimator(str).findExitDirection();
  }

  private static int getEntryDirection(CharSequence str) {
    return new DirectionalityEstimator(str).findEntryDirection();
  }

  /**
   * Walks a character sequence by code point, keeping a cursor in position. It reports the strong
   * direction at the start or end of the text, counting embedding and override controls as levels.
   */
  static final class DirectionalityEstimator {
    private final CharSequence text;

    private final boolean isHtml;

    private final int length;

    private int position;

    private char lastChar;

    /**
     * Directionality of every char below 0x700, filled once at class load so common characters
     * avoid calling Character.getDirectionality; higher chars are looked up each time.
     */
    private static final byte DIR_TYPE_DEFAULT_LRM_RLM[] = new byte[0x700];
    static {
      for (int i = 0; i < 0x700; ++i) {
        DIR_TYPE_DEFAULT_LRM_RLM[i] = Character.getDirectionality(i);
      }
    }

    private static byte directionalityOf(char c) {
      if (c < 0x700) {
        return DIR_TYPE_DEFAULT_LRM_RLM[c];
      }
      return Character.getDirectionality(c);
    }

    DirectionalityEstimator(CharSequence text) {
      this.text = text;
      isHtml = false;
      length = this.text.length();
    }

    /**
     * Scans forward from the start. A strong character at level zero settles the result at once.
     * An embedding or override raises the level and records its direction, PDF lowers it and
     * clears that direction, and boundary neutrals are skipped. The scan stops at the first other
     * character found inside an embedding. UNKNOWN comes back when no such character is found and
     * no strong character sits at level zero, as with empty text.
     */
    final int findEntryDirection() {
      position = 0;
      int firstNonEmptyEmbeddingLevel = 0;
      int embeddingLevelDirection = UNKNOWN;
      int embeddingLevel = 0;

      while (position < length && firstNonEmptyEmbeddingLevel == 0) {
        switch (nextDirectionality()) {
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
            if (embeddingLevel == 0) {
              return LTR;
            }
            firstNonEmptyEmbeddingLevel = embeddingLevel;
            break;
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
            if (embeddingLevel == 0) {
              return RTL;
            }
            firstNonEmptyEmbeddingLevel = embeddingLevel;
            break;
          case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
            break;
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
            embeddingLevel++;
            embeddingLevelDirection = LTR;
            break;
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
            embeddingLevel++;
            embeddingLevelDirection = RTL;
            break;
          case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
            embeddingLevel--;
            embeddingLevelDirection = UNKNOWN;
            break;
          default:
            firstNonEmptyEmbeddingLevel = embeddingLevel;
            break;
        }
      }

      if (firstNonEmptyEmbeddingLevel == 0) {
        return UNKNOWN;
      }
      // Example: RLE, then abc, then PDF. RLE sets level 1 with direction RTL, a stops the scan at
      // level 1, and RTL is returned here.
      if (embeddingLevelDirection != UNKNOWN) {
        return embeddingLevelDirection;
      }

      // Walk back to the embedding that opened the first non-empty level.
      while (position > 0) {
        // Read backwards, a PDF re-enters a level and an embedding leaves one; the first embedding
        // met at the recorded level gives the answer. This path runs when a PDF cleared the
        // recorded direction.
        switch (previousDirectionality()) {
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
            if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
              return LTR;
            }
            embeddingLevel--;
            break;
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
            if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
              return RTL;
            }
            embeddingLevel--;
            break;
          case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
            embeddingLevel++;
            break;
          default:
            break;
        }
      }

      return UNKNOWN;
    }

    /**
     * Mirror of findEntryDirection, scanning from the end. A PDF raises the level because, read
     * backwards, it closes an embedding. An embedding or override met at the level of the last
     * character found inside an embedding returns its own direction.
     */
    final int findExitDirection() {
      position = length;
      int lastNonEmptyEmbeddingLevel = 0;
      int embeddingLevel = 0;

      // Example: x, RLE, yz, PDF. PDF sets level 1, z records level 1, and RLE matches it, so RTL
      // is returned before x is read. RLE followed by PDF with nothing else drops back to level 0
      // and yields UNKNOWN.
      while (position > 0) {
        switch (previousDirectionality()) {
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
            if (embeddingLevel == 0) {
              return LTR;
            }
            if (lastNonEmptyEmbeddingLevel == 0) {
              lastNonEmptyEmbeddingLevel = embeddingLevel;
            }
            break;
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
            if (embeddingLevel == 0) {
              return RTL;
            }
            if (lastNonEmptyEmbeddingLevel == 0) {
              lastNonEmptyEmbeddingLevel = embeddingLevel;
            }
            break;
          case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
            break;
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
            if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
              return LTR;
            }
            embeddingLevel--;
            break;
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
            if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
              return RTL;
            }
            embeddingLevel--;
            break;
          case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
            embeddingLevel++;
            break;
          default:
            if (lastNonEmptyEmbeddingLevel == 0) {
              lastNonEmptyEmbeddingLevel = embeddingLevel;
            }
            break;
        }
      }

      return UNKNOWN;
    }

    /**
     * Advances position past one code point. A high surrogate consumes its pair and is looked up
     * by code point; any other char moves one step and uses the cached table.
     */
    private byte nextDirectionality() {
      lastChar = text.charAt(position);
      if (Character.isHighSurrogate(lastChar)) {
        final int codePoint = Character.codePointAt(text, position);
        position += Character.charCount(codePoint);
        return Character.getDirectionality(codePoint);
      }
      position++;
      final byte directionality = directionalityOf(lastChar);
      if (isHtml) {
        if (lastChar == '<') {
          return skipTagForward();
        } else if (lastChar == '&') {
          return skipEntityForward();
        }
      }
      return directionality;
    }

    /**
     * Backward counterpart: a low surrogate just before position is read as the end of a pair, and
     * the whole code point is stepped over.
     */
    private byte previousDirectionality() {
      lastChar = text.charAt(position - 1);
      if (Character.isLowSurrogate(lastChar)) {
        final int codePoint = Character.codePointBefore(text, position);
        position -= Character.charCount(codePoint);
        return Character.getDirectionality(codePoint);
      }
      position--;
      final byte directionality = directionalityOf(lastChar);
      if (isHtml) {
        if (lastChar == '>') {
          return skipTagBackward();
        } else if (lastChar == ';') {
          return skipEntityBackward();
        }
      }
      return directionality;
    }

    private byte skipTagForward() {
      final int initialPosition = position;

      while (position < length) {
        lastChar = text.charAt(position++);
        if (lastChar == '>') {
          return Character.DIRECTIONALITY_WHITESPACE;
        } else if (lastChar == '"' || lastChar == '\'') {

          final char quoteChar = lastChar;
          for (; position < length; ) {
            lastChar = text.charAt(position++);
            if (lastChar == quoteChar) {
              break;
            }
          }
        }
      }

      position = initialPosition;
      lastChar = '<';
      return Character.DIRECTIONALITY_OTHER_NEUTRALS;
    }

    private byte skipTagBackward() {
      final int initialPosition = position;

      while (position > 0) {
        lastChar = text.charAt(--position);
        if (lastChar == '<') {
          return Character.DIRECTIONALITY_WHITESPACE;
        } else if (lastChar == '>') {

          break;
        } else if (lastChar == '"' || lastChar == '\'') {

          final char quoteChar = lastChar;
          for (; position > 0; ) {
            lastChar = text.charAt(--position);
            if (lastChar == quoteChar) {
              break;
            }
          }
        }
      }

      position = initialPosition;
      lastChar = '>';
      return Character.DIRECTIONALITY_OTHER_NEUTRALS;
    }

    private byte skipEntityForward() {
      while (position < length && (lastChar = text.charAt(position++)) != ';') {
      }
      return Character.DIRECTIONALITY_WHITESPACE;
    }

    private byte skipEntityBackward() {
      final int initialPosition = position;

      while (position > 0) {
        lastChar = text.charAt(--position);
        if (lastChar == '&') {
          return Character.DIRECTIONALITY_WHITESPACE;
        } else if (lastChar == ';') {

          break;
        }
      }

      position = initialPosition;
      lastChar = ';';
      return Character.DIRECTIONALITY_OTHER_NEUTRALS;
    }
  }
}
