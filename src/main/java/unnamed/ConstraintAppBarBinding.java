/*
 * Abstract binding base that exposes four views of an app bar layout as public final fields, for
 * code that reaches them through the binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ConstraintAppBarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ConstraintLayout constraintLayout;
    public final ImageButton imageButton;
    public final Toolbar toolbar;

    protected ConstraintAppBarBinding(Object obj, View view, ConstraintLayout constraintLayout, AppBarLayout appBarLayout, Toolbar toolbar, ImageButton imageButton) {
        // The final 0 tells ViewDataBinding that no observable fields are tracked.
        super(obj, view, 0);
        this.constraintLayout = constraintLayout;
        this.appBar = appBarLayout;
        this.toolbar = toolbar;
        this.imageButton = imageButton;
    }
}
