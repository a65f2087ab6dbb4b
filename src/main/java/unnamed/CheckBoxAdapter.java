/*
 * setChecked carries the model into the box, and setCheckedListener carries the box's changes back
 * through the InverseBindingListener; together they make a two-way binding on the checked state.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/**
 * Binding adapters for check boxes: the checked state one way, and the listener that carries the
 * user's ticks back to the bound variable.
 */
public final class CheckBoxAdapter {

    private CheckBoxAdapter() {
    }

    /**
     * Leaves the box alone when it already shows the value, so setting it from its own change
     * does not notify the listener again.
     */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    public static void setCheckedListener(CompoundButton view, final InverseBindingListener checkedAttrChanged) {
        // A null listener clears the view's single change listener, which also drops any listener
        // set elsewhere.
        if (checkedAttrChanged == null) {
            view.setOnCheckedChangeListener(null);
        } else {
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // onChange makes the binding read the new checked state back into its
                    // variable.
                    checkedAttrChanged.onChange();
                }
            });
        }
    }

    /**
     * Same effect as setCheckedListener under another name.
     */
    public static void setListener(CompoundButton view, InverseBindingListener checkedAttrChanged) {
        setCheckedListener(view, checkedAttrChanged);
    }
}
