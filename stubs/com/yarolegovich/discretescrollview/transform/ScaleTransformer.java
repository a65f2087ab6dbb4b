/*
 * Stand-in for com.yarolegovich.discretescrollview.transform.ScaleTransformer (discrete-scrollview
 * 1.4.9, not served): the centred item is drawn at maxScale, and items shrink linearly towards
 * minScale as they move one item away, scaled around the chosen pivot.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * Scales each item around its pivot by minScale plus (maxScale minus minScale) times its closeness
 * to centre; with the defaults, an item at position 0.5 gets 0.8 + 0.2 × 0.5 = 0.9.
 */
public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private Pivot.X pivotX = Pivot.X.CENTER;
    private Pivot.Y pivotY = Pivot.Y.CENTER;
    private float minScale = 0.8f;
    private float maxMinDiff = 0.2f;

    @Override
    public void transformItem(View item, float position) {
        pivotX.setOn(item);
        pivotY.setOn(item);
        float closenessToCenter = 1f - Math.abs(position);
        float scale = minScale + maxMinDiff * closenessToCenter;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {

        private final ScaleTransformer transformer = new ScaleTransformer();
        private float maxScale = 1f;

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder setMaxScale(float scale) {
            maxScale = scale;
            return this;
        }

        public Builder setPivotX(Pivot.X pivotX) {
            transformer.pivotX = pivotX;
            return this;
        }

        public Builder setPivotY(Pivot.Y pivotY) {
            transformer.pivotY = pivotY;
            return this;
        }

        public ScaleTransformer build() {
            transformer.maxMinDiff = maxScale - transformer.minScale;
            return transformer;
        }
    }
}
