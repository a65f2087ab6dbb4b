/*
 * Abstract view binding for a step screen with an image, three texts, two linear layouts, a
 * progress bar, two frame layouts and a rounded action button inside a constraint layout. A
 * subclass constructor supplies every view, and this class only stores them in public final fields
 * for callers to reach directly.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelderio.myrui.buttons.MyrRoundedButton;

public abstract class IviCheckStepBinding extends ViewDataBinding {

    public final MyrRoundedButton actionButton;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final ProgressBar progressBar;
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    protected IviCheckStepBinding(Object _bindingComponent, View _root, MyrRoundedButton actionButton, ConstraintLayout rootLayout, ImageView imageView, LinearLayout leftLayout, LinearLayout rightLayout, ProgressBar progressBar, FrameLayout firstFrame, FrameLayout secondFrame, TextView firstText, TextView secondText, TextView thirdText) {
        // The 0 local fields mean this binding registers no listeners on observable data. The
        // layout is populated entirely by code that reads these fields.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.progressBar = progressBar;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
