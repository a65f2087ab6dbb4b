/*
 * Abstract binding for an operations section with a heading text view and a recycler view exposed
 * as public fields. It declares setMaintenance for a StaticMaintenance value, alongside a
 * protected maintenance field to hold it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.maintenancerepo.models.db.StaticMaintenance;

public abstract class OperationsSectionBinding extends ViewDataBinding {

    protected OperationsSectionBinding(Object _bindingComponent, View _root,
            TextView operationsHeadingView,
            RecyclerView operationsRecycler
    ) {
        super(_bindingComponent, _root, 0);
        this.operationsHeadingView = operationsHeadingView;
        this.operationsRecycler = operationsRecycler;
    }

    @NonNull
    public final TextView operationsHeadingView;
    @NonNull
    public final RecyclerView operationsRecycler;

    public abstract void setMaintenance(@Nullable StaticMaintenance maintenance);

    protected StaticMaintenance maintenance;

}
