/*
 * Pairs each ThemeType with the background drawable for the middle section and the color resources
 * for the text, icons and separators of that theme; the companion lookup returns the entry whose
 * theme matches.
 */
package com.pelderio.myrui.status

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.pelderio.myrui.R

/**
 * Enum possible regrouping all different possible state associated with an initial one
 */
enum class DefaultThemeResources(
    private val theme: ThemeType,
    @DrawableRes val backgroundRes: Int,
    @ColorRes val iconTextColorRes: Int,
    @ColorRes val separatorColorRes: Int
) {
    ELECTRIC_THEME_RESOURCES(
        ThemeType.ELECTRIC,
        R.drawable.background_middle_section_electric,
        R.color.text_icons_paired_car_electric,
        R.color.separator_paired_car_electric
    ),
    THERMAL_THEME_RESOURCES(
        ThemeType.THERMAL,
        R.drawable.background_middle_section_thermic,
        R.color.text_icons_paired_car_thermic,
        R.color.separator_paired_car_thermic
    );

    companion object {
        fun getDefaultStatusResourceFromItem(theme: ThemeType): DefaultThemeResources {
            // Scans the entries in order and throws IllegalArgumentException rather than returning
            // null, so each new ThemeType needs a matching entry here.
            return values().firstOrNull { it.theme == theme }
                ?: throw IllegalArgumentException("unknown theme $theme")
        }
    }
}
