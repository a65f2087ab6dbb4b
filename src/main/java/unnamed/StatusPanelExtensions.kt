package unnamed

import com.pelderio.myrui.status.StatusPanel
import com.pelderio.myrui.status.ThemeType
import com.pelderio.myrui.status.items.StatusItemType

/**
 * Binding helper; assigning items hands the whole list to the panel. The binding passes null on
 * frames before the car's sections are set: the panel keeps what it has.
 */
fun setStatusPanelItems(statusPanel: StatusPanel, items: List<StatusItemType>?) {
    if (items != null) statusPanel.items = items
}

/**
 * Binding helper that assigns the panel theme.
 */
fun setStatusPanelTheme(panel: StatusPanel, theme: ThemeType? ) {
    if (theme != null) panel.theme = theme
}
