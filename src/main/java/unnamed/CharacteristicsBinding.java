/*
 * Abstract data-binding holder for a characteristics screen. It keeps final references to its
 * scroll view, recycler, header image, toolbar and coordinator, plus the Characteristics and
 * UI-model variables that a subclass fills in through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.carrepo.models.characteristics.Characteristics;

public abstract class CharacteristicsBinding extends ViewDataBinding {

    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final ImageView headerImage;
    public final Toolbar toolbar;
    public final CoordinatorLayout coordinator;

    protected Characteristics characteristics;
    protected CharacteristicsUIModel viewModel;

    /**
     * The parameter order (recycler, scroll view, image, toolbar, coordinator) differs from the
     * field order, so a subclass must pass views in exactly this order.
     */
    protected CharacteristicsBinding(
            Object bindingComponent,
            View root,
            RecyclerView rv,
            NestedScrollView nsv,
            ImageView image,
            Toolbar bar,
            CoordinatorLayout holder
    ) {
        // Zero observable local fields are tracked by this binding.
        super(bindingComponent, root, 0);

        recyclerView = rv;
        scrollView = nsv;
        headerImage = image;
        toolbar = bar;
        coordinator = holder;
    }

    public abstract void setViewModel(CharacteristicsUIModel viewModel);

}
