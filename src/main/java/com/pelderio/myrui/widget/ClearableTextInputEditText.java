/*
 * A text input field that shows a clear icon at its left or right edge while it is focused and
 * holds text, and empties the text when that icon is tapped. The view registers itself as its own
 * touch listener, focus listener and text watcher. Listeners supplied from outside are kept in
 * fields and called from those handlers instead of being registered. Whether the icon is shown is
 * read from the compound drawable slot for the icon's side, and focus changes and text edits both
 * go through setClearIconVisible to put the icon in or take it out.
 */
package com.pelderio.myrui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.pelderio.myrui.R;

import androidx.core.content.ContextCompat;
import unnamed.StringUtils2;
import unnamed.TextWatcherAdapter;

public class ClearableTextInputEditText extends TextInputEditText implements View.OnFocusChangeListener, View.OnTouchListener, TextWatcherAdapter.TextWatcherListener {

    /**
     * Icon placed in the slot when shown. It is the drawable already in that slot, or else a
     * default cancel icon, sized to its intrinsic bounds.
     */
    private Drawable clearIcon;

    private ClearableTextInputEditText.Location iconLocation;
    private OnTouchListener touchListener;
    private OnFocusChangeListener focusListener;

    public ClearableTextInputEditText(Context context) {
        super(context);
        iconLocation = ClearableTextInputEditText.Location.RIGHT;
        init();
    }

    public ClearableTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconLocation = ClearableTextInputEditText.Location.RIGHT;
        init();
    }

    public ClearableTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iconLocation = ClearableTextInputEditText.Location.RIGHT;
        init();
    }

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.touchListener = onTouchListener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener focusListener) {
        this.focusListener = focusListener;
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Touches on the clear icon are consumed; the text is cleared on release.
        if (getDisplayedDrawable() != null) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // For the right side the hit zone runs from the icon's left edge to the view's right
            // edge; width 400, right padding 16 and icon width 24 give x from 360 to 400.
            int left = iconLocation == Location.LEFT ? 0 : (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth());
            int right = iconLocation == Location.LEFT ? (getPaddingLeft() + clearIcon.getIntrinsicWidth())
                    : getWidth();
            // The whole view height counts, so only x decides whether the touch is on the icon.
            boolean tappedX = x >= left && x <= right && y >= 0 && y <= (getBottom() - getTop());

            if (tappedX) {
                // DOWN and MOVE inside the zone are consumed too, so they never reach the outside
                // listener; only UP clears the text.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                }
                return true;
            }
        }

        // Touches off the icon, and every touch while the icon is hidden, go to the outside
        // listener; with none set they are left unconsumed.
        return touchListener != null && touchListener.onTouch(view, motionEvent);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus shows the icon only if text is already there.
            setClearIconVisible(StringUtils2.Companion.isNotEmpty(getText()));
        } else {
            setClearIconVisible(false);
        }
        if (focusListener != null)
            focusListener.onFocusChange(view, hasFocus);
    }

    @Override
    public final void onTextChanged(final String s) {
        // Edits change the icon only while focused, so text set on an unfocused field leaves it
        // hidden.
        if (isFocused()) {
            setClearIconVisible(StringUtils2.Companion.isNotEmpty(s));
        }
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        // Outside drawables may replace the icon's slot, so the icon is reloaded from the new slot
        // content.
        refreshClearIcon();
    }

    private void init() {
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(new TextWatcherAdapter(this, this));
        refreshClearIcon();
        setClearIconVisible(false);
    }

    private void refreshClearIcon() {
        clearIcon = null;
        // iconLocation is null if this runs before a constructor assigns it; then the default icon
        // is used.
        if (iconLocation != null)
            clearIcon = getCompoundDrawables()[iconLocation.idx];
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_cancel_gray_24dp);
        }
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // The minimum height keeps the icon from being clipped: top padding 8, icon 24 and bottom
        // padding 8 need at least 40.
        int height = getPaddingTop() + clearIcon.getIntrinsicHeight() + getPaddingBottom();
        if (getSuggestedMinimumHeight() < height)
            setMinimumHeight(height);
    }

    private Drawable getDisplayedDrawable() {
        return (iconLocation != null) ? getCompoundDrawables()[iconLocation.idx] : null;
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable[] compoundDrawables = getCompoundDrawables();
        // Any drawable in the slot counts as the icon being shown.
        boolean wasVisible = (getDisplayedDrawable() != null);
        if (visible != wasVisible) {
            Drawable x = visible ? clearIcon : null;
            // Calling super skips the override, so refreshClearIcon does not run. It would read
            // the emptied slot and replace the current icon with the default one.
            super.setCompoundDrawables(
                    iconLocation == Location.LEFT ? x : compoundDrawables[0],
                    compoundDrawables[1],
                    iconLocation == Location.RIGHT ? x : compoundDrawables[2],
                    compoundDrawables[3]);
        }
    }

    /**
     * Each location holds the getCompoundDrawables index of its side: 0 is left and 2 is right.
     */
    public enum Location {
        LEFT(0), RIGHT(2);

        // Index into getCompoundDrawables()
        final int idx;

        Location(int idx) {
            this.idx = idx;
        }
    }
}
