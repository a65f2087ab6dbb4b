package unnamed

import com.pelderio.myrui.R

/**
 * Data class for picker item
 * @param itemId the unique ID the item
 * @param lottieRowResId the resource identifier for the animation
 * @param imageResId the resource identifier for the image
 * @param label the text label of the button.
 * @param selectionLabel the text label of the label. May differ from [label] if the picker is scrollable and the label must differ when selected. Otherwise if should be same as [label].
 * @param isSelected <code>true</code> if the picker items is selected
 * @param isElectricTheme <code>true</code> electric theme
 */
data class PickerItem(val itemId: Int,
                      var lottieRowResId: Int,
                      var imageResId: Int,
                      var disableImageResId: Int = -1,
                      var label: String = "",
                      val selectionLabel: String = "",
                      var isSelected: Boolean = false,
                      val isElectricTheme: Boolean = true) {

    /**
     * Indicate if the animation is ongoing
     */
    var isAnimated: Boolean = false

    /**
     * Indicate if the items is enabled in the picker
     * An item may not be enabled while animated.
     */
    var isEnabled: Boolean = true

    /**
     * The itemColor color
     */
    var itemColor = if (isElectricTheme) R.color.colorZe else R.color.colorRenault

    /**
     * @return the color Id if the color has a different rendering when the item is scrollable or not.
     * @param scrollable <code>true</code> if the picker items behaves like a scrollable list
     */
    fun getItemTextColor(scrollable: Boolean) = when {
        // In a scrollable list only the selected, enabled item gets the theme color, and every
        // other item shows as inactive.
        scrollable -> {
            when {
                isSelected -> {
                    when {
                        isEnabled -> itemColor
                        else -> R.color.item_color_inactive
                    }
                }
                else -> R.color.item_color_inactive
            }
        }
        else -> {
            // In a non-scrollable list every enabled item gets the theme color, whatever its
            // selection.
            when {
                isEnabled -> itemColor
                else -> R.color.iconColorGray
            }
        }
    }

    /**
     * Creates a picker item from the values of a builder
     */
    constructor(b: PickerItemBuilder) : this(b.itemId, b.lottieRowResId, b.imageResId, b.disableImageResId,
            b.label, b.selectionLabel, b.isSelected, b.isElectricTheme)


    /**
     * Internal builder class
     * <P>
     *     The builder must be used instead of the default constructor.
     * </P>
     *
     * @param itemId the id of the item
     * @param lottieRowResId the resource Lottie animation id
     * @param imageResId the resource IrdiId of the image when not animated
     * @param disableImageResId the resource IrdiId of the image when disabled
     */
    class PickerItemBuilder(val itemId: Int, val lottieRowResId: Int, val imageResId: Int, var disableImageResId: Int) {

        // The setters are private, so these values can only change through the chained helpers
        // below.
        var label: String = ""
            private set

        var selectionLabel: String = ""
            private set

        var isSelected: Boolean = false
            private set

        var isElectricTheme: Boolean = true
            private set

        val canAnimate: Boolean = true

        /**
         * Builder helper for setting the [label] of the to be built picker item
         */
        fun label(label: String) = this.apply { this.label = label }

        /**
         * Builder helper for setting the [selectionLabel] of the to be built picker item
         */
        fun selectionLabel(selectionLabel: String) = this.apply { this.selectionLabel = selectionLabel }

        /**
         * Builder helper for setting the [isSelected] of the to be built picker item
         */
        fun isSelected(selected: Boolean) = this.apply { this.isSelected = selected }

        /**
         * Builder helper for setting the electricTheme of the to be built picker item
         * @param electricTheme the current theme is electric or not
         */
        fun isElectricTheme(electricTheme: Boolean) = this.apply { this.isElectricTheme = electricTheme }


        /**
         * Build a [PickerItem] as defined by the builder parameters.
         */
        fun build(): PickerItem = PickerItem(this)


    }


}
