/*
 * Stand-in for com.roughike.swipeselector.SwipeSelector (swipe-selector 1.0.6), which no registry
 * serves. The app's bindings only hold it as a view of the static maintenance and trip history
 * layouts, so it is a plain container that layouts can inflate.
 */
package com.roughike.swipeselector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeSelector extends FrameLayout {

    public SwipeSelector(Context context) {
        super(context);
    }

    public SwipeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
