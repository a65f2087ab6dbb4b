package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.accenture.bradeza.ui.PoweredEdit;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.pelderio.myrui.buttons.MyrRoundedButton;

/**
 * Base for the add-car screen; it has no binding variables, so every view is exposed for code to
 * drive.
 */
public abstract class AddCarBindingBase extends ViewDataBinding {
  public final MyrRoundedButton validateButton;

  public final TextView helpText;

  public final TextView sectionTitle;

  public final TextView sectionText;

  public final PoweredEdit vinEditText;

  public final TextInputLayout inputLayout;

  public final ImageView headerImage;

  public final ScrollView scrollView;

  public final TabLayout tabLayout;

  protected AddCarBindingBase(Object _bindingComponent, View _root,
      MyrRoundedButton validateButton, TextView helpText, TextView sectionTitle,
      TextView sectionText, PoweredEdit vinEditText, TextInputLayout inputLayout,
      ImageView headerImage, ScrollView scrollView, TabLayout tabLayout) {
    super(_bindingComponent, _root, 0);
    this.validateButton = validateButton;
    this.helpText = helpText;
    this.sectionTitle = sectionTitle;
    this.sectionText = sectionText;
    this.vinEditText = vinEditText;
    this.inputLayout = inputLayout;
    this.headerImage = headerImage;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
  }
}
