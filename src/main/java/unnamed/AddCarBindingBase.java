/*
 * Holds typed references to the views of an add-car layout so callers reach them without looking
 * them up by id. The constructor takes each view from a subclass and stores it in a final public
 * field. It passes zero to ViewDataBinding as the count of observed fields, because nothing here
 * is watched for changes. No binding variables are declared, so a subclass has nothing to rebind.
 */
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

public abstract class AddCarBindingBase extends ViewDataBinding {
  public final MyrRoundedButton addCarButtonValidate;

  public final TextView addCarHelptext;

  public final TextView addCarSectionTextVin;

  public final TextView addCarSectionTxt;

  public final PoweredEdit edtAddCar;

  public final TextInputLayout inputLayoutAddCar;

  public final ImageView ivHeaderProfilAddCar;

  public final ScrollView scrollview;

  public final TabLayout tabs;

  protected AddCarBindingBase(Object _bindingComponent, View _root,
      MyrRoundedButton validateButton, TextView helpText, TextView sectionTitle,
      TextView sectionText, PoweredEdit vinEditText, TextInputLayout inputLayout,
      ImageView headerImage, ScrollView scrollView, TabLayout tabLayout) {
    super(_bindingComponent, _root, 0);
    this.addCarButtonValidate = validateButton;
    this.addCarHelptext = helpText;
    // The parameter named sectionTitle fills addCarSectionTextVin and sectionText fills
    // addCarSectionTxt, so callers must pass the views in that order.
    this.addCarSectionTextVin = sectionTitle;
    this.addCarSectionTxt = sectionText;
    this.edtAddCar = vinEditText;
    this.inputLayoutAddCar = inputLayout;
    this.ivHeaderProfilAddCar = headerImage;
    this.scrollview = scrollView;
    this.tabs = tabLayout;
  }
}
