/*
 * Abstract view binding for a list screen with two recycler views inside a nested scroll view, an
 * empty-state view, a loading container with a progress bar, and a submit button. It only stores
 * the views a subclass finds and passes in, exposing them as public final fields.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {

    public final AppCompatButton submitButton;
    public final View emptyView;
    public final RecyclerView primaryList;
    public final FrameLayout loadingContainer;
    public final ProgressBar progressBar;
    public final NestedScrollView scrollView;
    public final RecyclerView secondaryList;

    protected ListScreenBinding(Object _bindingComponent, View _root, AppCompatButton submitButton, View emptyView, RecyclerView primaryList, FrameLayout loadingContainer, ProgressBar progressBar, NestedScrollView scrollView, RecyclerView secondaryList) {
        // A local field count of 0 means this binding observes no observable objects, so changes
        // to data never trigger a rebind by themselves.
        super(_bindingComponent, _root, 0);
        this.submitButton = submitButton;
        this.emptyView = emptyView;
        this.primaryList = primaryList;
        this.loadingContainer = loadingContainer;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.secondaryList = secondaryList;
    }
}
