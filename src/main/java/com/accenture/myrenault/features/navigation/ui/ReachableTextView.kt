/*
 * Text view that shows a battery percentage followed by a formatted range, and can clear and hide
 * itself.
 */
package com.accenture.myrenault.features.navigation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import unnamed.DistanceFormatter
import unnamed.UnitSystem

class ReachableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    /**
     * One formatter per view, built with a default UnitSystem.
     */
    val mileageFormatter = DistanceFormatter(UnitSystem())


    private fun calculateRange(batteryAutonomy: Int): String {
        return mileageFormatter.convertToMileAndFormatIfNeeded(batteryAutonomy, " ~")
    }

    private fun calculateText(batteryLevel: Int, batteryAutonomy: Int): String {
        // For example, batteryLevel 80 gives "80%" followed directly by whatever the formatter
        // returns for the autonomy.
        return "$batteryLevel%${calculateRange(batteryAutonomy)}"
    }

    fun initWithText(batteryLevel: Int, batteryAutonomy: Int) {
        text = calculateText(batteryLevel, batteryAutonomy)
        visibility = View.VISIBLE
    }

    fun hideText() {
        text = ""
        // GONE removes the view from layout until initWithText shows it again.
        visibility = View.GONE
    }
}
