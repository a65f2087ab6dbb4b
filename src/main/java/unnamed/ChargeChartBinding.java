/*
 * Abstract binding for a layout with a container, a bar chart and a progress bar, plus an enabled
 * flag that the subclass uses to show either the chart or the progress bar; it observes no local
 * fields.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

public abstract class ChargeChartBinding extends ViewDataBinding {

  // views
  public final ConstraintLayout chartContainer;

  public final BarChart barChart;

  public final ProgressBar progressBar;

  // variables
  protected boolean enabled;

  protected ChargeChartBinding(Object bindingComponent, View root, ConstraintLayout chartContainer,
      BarChart barChart, ProgressBar progressBar) {
    super(bindingComponent, root, 0);
    this.chartContainer = chartContainer;
    this.barChart = barChart;
    this.progressBar = progressBar;
  }

}
