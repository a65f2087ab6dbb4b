/*
 * Stand-in for com.github.mikephil.charting.charts.BarChart (MPAndroidChart 3.1.0), which is
 * published only on a third-party repository. The app's charge chart binding only holds it as a
 * view (tag, visibility), so it is a plain view that layouts can inflate.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing; the library's chart draws its bars, or a no-data message when it has none.
 */
public class BarChart extends View {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
