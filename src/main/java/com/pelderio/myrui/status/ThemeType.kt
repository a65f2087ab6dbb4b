package com.pelderio.myrui.status

/**
 * Enum regrouping all different possible type of resources for each element.
 */
enum class ThemeType {
    /**
     * Every value added here needs a DefaultThemeResources entry, or assigning it to
     * StatusPanel.theme throws.
     */
    ELECTRIC,
    THERMAL
}
