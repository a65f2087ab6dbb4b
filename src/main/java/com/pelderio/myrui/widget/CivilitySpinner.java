/*
 * A spinner that adds no behaviour of its own: each constructor hands its arguments unchanged to
 * the matching AppCompatSpinner constructor, so it inflates and configures exactly like its
 * parent.
 */
package com.pelderio.myrui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class CivilitySpinner extends AppCompatSpinner {
    public CivilitySpinner(Context context) {
        super(context);
    }

    /**
     * The mode argument chooses whether the choices open as a dialog or as a dropdown, using
     * AppCompatSpinner's mode constants.
     */
    public CivilitySpinner(Context context, int mode) {
        super(context, mode);
    }

    public CivilitySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CivilitySpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CivilitySpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
    }

    /**
     * The popup theme styles only the dropdown or dialog, not the spinner itself.
     */
    public CivilitySpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, mode, popupTheme);
    }
}
