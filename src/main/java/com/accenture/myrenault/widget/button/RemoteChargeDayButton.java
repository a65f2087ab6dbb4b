/*
 * Renders a toggle whose background, text and text color follow its checked state. initAttributes
 * reads per-state values from the ChargeButton styleable and may replace the colors and
 * backgrounds with built-in defaults. It then applies the current state, and each later setChecked
 * re-applies it through updateState.
 */
package com.accenture.myrenault.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;

import com.accenture.myrenault.R;

/**
 * A toggle button which switches background, text and text color when its checked state changes.
 * <p>
 * If no text/background is specified for a state, it is left unchanged for that state.
 * <p>
 */
public class RemoteChargeDayButton extends CompoundButton {

    /**
     * Per-state appearance. A null drawable or text leaves the view's current background or text
     * in place for that state.
     */
    private Drawable checkedBackground;
    private Drawable uncheckedBackground;
    private int checkedTextColor;
    private int uncheckedTextColor;
    private CharSequence checkedText;
    private CharSequence uncheckedText;

    /**
     * Overwrites both text colors and both backgrounds but not the texts. So when automatic is on,
     * colors and drawables given in XML are discarded while per-state texts survive.
     */
    private void initDefaults() {
        checkedTextColor = Color.WHITE;
        uncheckedTextColor = Color.BLACK;
        checkedBackground = getContext().getResources().getDrawable(R.drawable.bg_round_btn_selected);
        uncheckedBackground = getContext().getResources().getDrawable(R.drawable.bg_round_btn_default_state);
    }

    public RemoteChargeDayButton(Context context) {
        super(context, null);
        initAttributes(context, null);
    }

    public RemoteChargeDayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RemoteChargeDayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChargeButton, 0, 0);

        // Indices into the ChargeButton styleable
        checkedBackground = typedArray.getDrawable(1);
        uncheckedBackground = typedArray.getDrawable(0);
        // 0xFFFFFFFF and 0xFF000000 are opaque white and opaque black, the same colors
        // initDefaults assigns.
        checkedTextColor = typedArray.getColor(3, 0xFFFFFFFF);
        uncheckedTextColor = typedArray.getColor(2, 0xFF000000);
        checkedText = typedArray.getString(6);
        uncheckedText = typedArray.getString(5);
        // Defaults to true, so a button that does not set this attribute gets the built-in colors
        // and backgrounds.
        boolean automatic = typedArray.getBoolean(4, true);

        // Recycled before initDefaults, which reads only from Resources and no longer needs the
        // array.
        typedArray.recycle();
        if (automatic) {
            initDefaults();
        }
        setTypeface(Typeface.DEFAULT_BOLD);
        setGravity(Gravity.CENTER);
        // Applies the initial checked state; without this call the view would keep no
        // state-specific look until setChecked runs.
        updateState();

    }

    @Override
    public void setChecked(boolean checked) {
        // super runs first so that isChecked() inside updateState sees the new value.
        super.setChecked(checked);
        updateState();
    }

    private void updateState() {
        if (isChecked()) {
            if (checkedBackground != null) {
                setBackground(checkedBackground);
            }
            if (checkedText != null) {
                setText(checkedText);
            }
            setTextColor(checkedTextColor);
        } else {
            if (uncheckedBackground != null) {
                setBackground(uncheckedBackground);
            }
            if (uncheckedText != null) {
                setText(uncheckedText);
            }
            setTextColor(uncheckedTextColor);
        }
    }
}
