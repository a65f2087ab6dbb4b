/*
 * Stand-in for com.yarolegovich.discretescrollview.transform.Pivot (discrete-scrollview 1.4.9,
 * not served): where on an item a scale is anchored.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public final class Pivot {

    public enum X {
        LEFT, CENTER, RIGHT;

        void setOn(View view) {
            view.setPivotX(this == LEFT ? 0f : this == RIGHT ? view.getWidth() : view.getWidth() / 2f);
        }
    }

    public enum Y {
        TOP, CENTER, BOTTOM;

        void setOn(View view) {
            view.setPivotY(this == TOP ? 0f : this == BOTTOM ? view.getHeight() : view.getHeight() / 2f);
        }
    }

    private Pivot() {
    }
}
