package unnamed;

/**
 * Provides adjusted measure specs for a view.
 */
public interface SizeMeasurer {
    /**
     * Returns {widthSpec, heightSpec}, possibly with the height reduced.
     */
    int[] measure(int widthMeasureSpec, int heightMeasureSpec);
}
