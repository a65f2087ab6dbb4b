/*
 * Caps a view's height measure spec at a percentage of the screen height. The screen height and
 * ratio come from a ScreenHeightProvider, and the width spec is passed through unchanged.
 */
package unnamed;

import android.view.View;

public final class ScreenHeightMeasurer implements SizeMeasurer {
    private final ScreenHeightProvider heightProvider;

    public ScreenHeightMeasurer(ScreenHeightProvider heightProvider) {
        this.heightProvider = heightProvider;
    }

    @Override
    public final int[] measure(int widthMeasureSpec, int heightMeasureSpec) {
        final float screenHeight = heightProvider.getScreenHeight();
        // The ratio is cut to a whole number and read as a percent. For example, 60.9 becomes 60,
        // so a 2000 px screen gives a 1200 px cap.
        final float maxHeightPercentage = (int) heightProvider.getMaxHeightRatio();
        final float maxHeight = (screenHeight * maxHeightPercentage) / 100;
        float height;
        int exactlyHeightMeasureSpec = heightMeasureSpec;
        final int measureSpecHeight = View.MeasureSpec.getSize(exactlyHeightMeasureSpec);

        // The spec is replaced only when the cap is positive and smaller than the spec's size, and
        // the original mode is kept. A 1500 px spec becomes 1200, while a 1000 px spec stays as it
        // is.
        if (maxHeight > 0 && maxHeight < measureSpecHeight) {
            height = maxHeight;
            exactlyHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) height, View.MeasureSpec.getMode(exactlyHeightMeasureSpec));
        }
        return new int[] {widthMeasureSpec, exactlyHeightMeasureSpec};
    }
}
