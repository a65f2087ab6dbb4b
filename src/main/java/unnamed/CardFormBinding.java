/*
 * Abstract binding for a card edit form, exposing the validate button, the title input field and
 * its layout, card brand and hide-number icons, a mandatory-field label and an expiry text. It
 * declares no variables, so the views are reachable only through these public final fields,
 * assigned once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelderio.myrui.buttons.MyrRoundedButton;

/**
 * Card form view binding class.
 */
public abstract class CardFormBinding extends ViewDataBinding {
  @NonNull
  public final MyrRoundedButton buttonValidate;

  @NonNull
  public final TextInputEditText editTitle;

  @NonNull
  public final ImageView icCardBrand;

  @NonNull
  public final ImageView icHideCardNumber;

  @NonNull
  public final TextInputLayout textInputTitle;

  @NonNull
  public final TextView mandatoryLabel;

  @NonNull
  public final TextView tvCardExpiration;

  /**
   * The subclass passes views in this parameter order. Swapping two of the same type, such as the
   * two image views or the two text views, would still compile but wire the wrong view.
   */
  protected CardFormBinding(Object _bindingComponent, View _root,
      MyrRoundedButton buttonValidate, TextInputEditText editTitle, ImageView icCardBrand,
      ImageView icHideCardNumber, TextInputLayout textInputTitle, TextView mandatoryLabel,
      TextView tvCardExpiration) {
    super(_bindingComponent, _root, 0);
    this.buttonValidate = buttonValidate;
    this.editTitle = editTitle;
    this.icCardBrand = icCardBrand;
    this.icHideCardNumber = icHideCardNumber;
    this.textInputTitle = textInputTitle;
    this.mandatoryLabel = mandatoryLabel;
    this.tvCardExpiration = tvCardExpiration;
  }
}
