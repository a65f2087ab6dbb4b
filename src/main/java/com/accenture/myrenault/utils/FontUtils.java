/*
 * Turns one of the app's six font styles into a Typeface, resolved from its font resource through
 * ResourcesCompat.getFont.
 */
package com.accenture.myrenault.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.accenture.myrenault.R;

import androidx.core.content.res.ResourcesCompat;

public final class FontUtils {

    /**
     * Maps each style to its font resource ID, which ResourcesCompat resolves into a Typeface.
     */
    public enum RenaultFont {
        REGULAR(R.font.renaultlife_regular),
        BOLD(R.font.renaultlife_bold),
        BOLD_ITALIC(R.font.renaultlife_bolditalic),
        LIGHT(R.font.renaultlife_light),
        ITALIC(R.font.renaultlife_italic),
        LIGHT_ITALIC(R.font.renaultlife_lightitalic);

        /**
         * Holds a font resource ID from R.font, not a file path.
         */
        final int path;

        RenaultFont(int path) {
            this.path = path;
        }
    }

    public static Typeface getTypeface(Context context, RenaultFont renaultFont) {
        // Loads the font synchronously on the calling thread, using this context.
        return ResourcesCompat.getFont(context, renaultFont.path);
    }
}
