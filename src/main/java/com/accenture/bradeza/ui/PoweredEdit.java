/*
 * Text input that reports taps on its right-hand compound drawable to an IconClickListener and
 * leaves all other touches to normal text field handling.
 */
package com.accenture.bradeza.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.textfield.TextInputEditText;

public class PoweredEdit extends TextInputEditText {

    private IconClickListener iconClickListener;
    public boolean iconEnabled = false;

    public PoweredEdit(Context context) {
        super(context);
    }

    public PoweredEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PoweredEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // getCompoundDrawables returns left, top, right and bottom in that order, so index 2 is
        // the right drawable, which may be null.
        Drawable drawableRight = getCompoundDrawables()[2];
        // getX is relative to this view, so it is compared with the view's own width.
        boolean tappedX = event != null && iconClickListener != null
                && drawableRight != null && event.getX() >= (getWidth() - drawableRight.getBounds().width());

        // Example: with a width of 600 and drawable bounds 48 wide, any x of 552 or more is a hit.
        // With no listener set, the test fails and the field behaves normally.
        if (tappedX) {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                iconClickListener.onIconClicked(event);
            // Every action in the strip returns performClick's result instead of reaching super,
            // while the listener fires only on ACTION_DOWN.
            return performClick();
        } else
            return super.onTouchEvent(event);
    }

    public void setOnIconClickedListener(IconClickListener iconClickListener) {

        this.iconClickListener = iconClickListener;
    }

    public interface IconClickListener {
        void onIconClicked(MotionEvent event);
    }
}
