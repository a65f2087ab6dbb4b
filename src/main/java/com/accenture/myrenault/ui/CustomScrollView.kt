package com.accenture.myrenault.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import unnamed.ScrollChangeListener

/**
 * Custom ScrollView that notifies a listener when the content inside it is scrolled.
 */
class CustomScrollView : ScrollView {
    /**
     * Assigning null stops notifications; only one listener is held, so setting a new one replaces
     * the old.
     */
    var onScrollChangedViewListener: ScrollChangeListener? = null

    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param ctx The Context the view is running in, through which it can access the current theme, resources, etc.
     */
    constructor(ctx: Context) : super(ctx)

    /**
     * Constructor that is called when inflating a view from XML.
     *
     * @param ctx The Context the view is running in, through which it can access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    /**
     * Perform inflation from XML.
     *
     * @param ctx The Context the view is running in, through which it can access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyle The default style to apply to this view. If 0, no style will be applied (beyond what is included in the theme). This may either be an attribute resource, whose value will be retrieved from the current theme, or an explicit style resource.
     */
    constructor(ctx: Context, attrs: AttributeSet, defStyle: Int) : super(ctx, attrs, defStyle)

    /**
     * Notifies the listener that the scroll position changed.
     *
     * @param horiz The current value of the horizontal scl bar.
     * @param vert The current value of the vertical scroll bar.
     * @param oldHoriz The previous value of the horizontal scroll bar.
     * @param oldVert The previous value of the vertical scr bar.
     */
    override fun onScrollChanged(horiz: Int, vert: Int, oldHoriz: Int, oldVert: Int) {
        // The superclass runs first so the view's own scroll handling is done before the listener
        // sees the new offsets.
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert)
        // The listener is optional; with none set, scrolling behaves like a plain ScrollView.
        onScrollChangedViewListener?.onScrollChanged(horiz, vert, oldHoriz, oldVert)
    }
}
