/*
 * Abstract data-binding base for a two-sided tire panel. It holds final references to the alert
 * container and to the left and right title, value and alert views, plus the title, ratios and
 * statuses that TireInfoBinding formats and applies.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TireInfoBaseBinding extends ViewDataBinding {
    /**
     * The subclass keeps the root layout separately as mAlertContainer2; this field is the layout
     * at bindings index 3.
     */
    public      final LinearLayout mAlertContainer;
    public final TextView mLeftTitle;
    public final TextView mLeftValue;
    public final TextView mRightTitle;
    public final TextView mRightValue;
    public final View mLeftAlert;
    public final View mRightAlert;
    /**
     * Boxed types, so an unset value stays null until executeBindings() unboxes it.
     */
    protected Float mLeftRatio;
    protected Float mRightRatio;
    protected Integer mLeftStatus;
    protected Integer mRightStatus;
    protected String mTitle;

    protected TireInfoBaseBinding(final Object _bindingComponent, final View _root, final LinearLayout mAlertContainer, final TextView mLeftTitle, final TextView mLeftValue, final TextView mRightTitle, final TextView mRightValue, final View mLeftAlert, final View mRightAlert) {
        // Zero observable local fields; every input arrives through setVariable.
        super(_bindingComponent, _root, 0);
        this.mAlertContainer = mAlertContainer;
        this.mLeftTitle = mLeftTitle;
        this.mLeftValue = mLeftValue;
        this.mRightTitle = mRightTitle;
        this.mRightValue = mRightValue;
        this.mLeftAlert = mLeftAlert;
        this.mRightAlert = mRightAlert;
    }
}
