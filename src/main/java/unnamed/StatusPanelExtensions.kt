package unnamed

import com.pelderio.myrui.status.StatusPanel
import com.pelderio.myrui.status.ThemeType
import com.pelderio.myrui.status.items.StatusItemType

/**
 * Binding helper; assigning items hands the whole list to the panel.
 */
fun setStatusPanelItems(statusPanel: StatusPanel, items: List<StatusItemType>) {
    statusPanel.items = items
}

/**
 * Binding helper that assigns the panel theme.
 */
fun setStatusPanelTheme(panel: StatusPanel, theme: ThemeType ) {
    panel.theme = theme
}
