/*
 * Abstract binding for a fluids section with a heading, a disclaimer and a recycler view exposed
 * as public fields. The StaticMaintenance value lives in a protected field that a subclass writes
 * in setStaticMaintenance and reads when rebinding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.maintenancerepo.models.db.StaticMaintenance;

public abstract class FluidsSectionBinding extends ViewDataBinding {

    protected FluidsSectionBinding(Object _bindingComponent, View _root,
            TextView fluidsDisclaimerText,
            TextView fluidsHeadingText,
            RecyclerView fluidsRecycler
    ) {
        // The 0 passed upward means the binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.fluidsDisclaimerText = fluidsDisclaimerText;
        this.fluidsHeadingText = fluidsHeadingText;
        this.fluidsRecycler = fluidsRecycler;
    }

    @NonNull
    public final TextView fluidsDisclaimerText;
    @NonNull
    public final TextView fluidsHeadingText;
    @NonNull
    public final RecyclerView fluidsRecycler;

    public abstract void setStaticMaintenance(@Nullable StaticMaintenance staticMaintenance);

    protected StaticMaintenance staticMaintenance;

}
