/*
 * Stand-in for ExpansionPanel's ExpansionLayout (com.github.florent37:expansionpanel, not served):
 * the code only holds it as a view of its layouts, so it is a FrameLayout that lays out its
 * content as the library's does when expanded.
 */
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Always shows its content; the library's view can also collapse and expand it.
 */
public class ExpansionLayout extends FrameLayout {

    public ExpansionLayout(Context context) {
        super(context);
    }

    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
