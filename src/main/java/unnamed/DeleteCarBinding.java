/*
 * Abstract binding holder for a delete-car screen. It holds a reason prompt and spinner, a
 * confirmation text, an icon, a value text, a button row with yes and no controls and a toolbar,
 * plus a CarSettingsViewModel variable that subclasses bind through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.pelderio.myrui.buttons.MyrRoundedButton;

public abstract class DeleteCarBinding extends ViewDataBinding {

    protected CarSettingsViewModel viewModel;


    public final TextView noTv;


    public final LinearLayout llBtns;


    public final MyrRoundedButton yesBtn;


    public final ImageView iconImage;


    public final AppCompatSpinner deleteCarSelectReason;


    public final TextView deleteCarConfirmDeletion;


    public final Toolbar toolbar;


    public final TextView deleteCarAskReason;


    public final TextView valueText;


    /**
     * Parameter names differ from the fields: titleText feeds deleteCarAskReason, subtitleText
     * feeds deleteCarConfirmDeletion, regionSpinner the reason spinner, buttonContainer llBtns,
     * actionText noTv and confirmButton yesBtn.
     */
    protected DeleteCarBinding(Object bindingComponent, View root, TextView titleText, TextView subtitleText, ImageView iconImage, AppCompatSpinner regionSpinner, TextView valueText, LinearLayout buttonContainer, TextView actionText, Toolbar toolbar, MyrRoundedButton confirmButton) {
        // One observable field slot, which the subclass uses to watch the view model.
        super(bindingComponent, root, 1);
        this.deleteCarAskReason = titleText;
        this.deleteCarConfirmDeletion = subtitleText;
        this.iconImage = iconImage;
        this.deleteCarSelectReason = regionSpinner;
        this.valueText = valueText;
        this.llBtns = buttonContainer;
        this.noTv = actionText;
        this.toolbar = toolbar;
        this.yesBtn = confirmButton;
    }

    public abstract void setViewModel(CarSettingsViewModel viewModel);

}
