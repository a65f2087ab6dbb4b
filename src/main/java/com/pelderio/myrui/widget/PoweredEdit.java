package com.pelderio.myrui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.textfield.TextInputEditText;

public class PoweredEdit extends TextInputEditText {

    private OnIconClickedListener onIconClickedListener;

    /**
     * Not read or written anywhere here.
     */
    private boolean handlingTouch = false;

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
        // Touches on the right-hand drawable are handled as a click once a listener is set.
        Drawable dL = getCompoundDrawables()[2];
        boolean handled = false;
        if (event != null && onIconClickedListener != null && dL != null &&
                (event.getX() >= (getWidth() - dL.getBounds().width()))) {
            event.getAction();
            // Every action in the zone is consumed, and only UP triggers performClick, so one tap
            // fires it once.
            handled = event.getAction() != MotionEvent.ACTION_UP || performClick();
        } else {
            handled = super.onTouchEvent(event);
        }
        return handled;
    }

    public void setOnIconClickedListener(OnIconClickedListener onIconClickedListener) {
        this.onIconClickedListener = onIconClickedListener;
    }

    public interface OnIconClickedListener {

    }
}
