package com.pelderio.myrui.pickerview

/**
* MyrPickerView control Behaviour
*/
enum class AnimationType {
    /**
     * Default State of Picker when the picker view is not scrolling
     */
    EXPAND,
    /**
     * Animation State of Picker view during item elastic scrolling
     */
    INPROGRESS
}
