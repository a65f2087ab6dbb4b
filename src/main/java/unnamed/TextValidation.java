package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bradeza.configurator.central.model.configuration.Konfig;
import com.pelderio.myrui.widget.ClearableTextInputEditText;

/**
 * Validation util for TextInputEditText widget.
 */
public final class TextValidation {

  /**
   * Attach a {@link Validator} to a specific {@link TextInputEditText} to display
   * errors when validation fails.
   * @param editText {@link TextInputEditText} to use
   * @param validator {@link Validator} to use for validation method
   * @param konfig {@link Konfig} passed to the validator
   */
  public static void attachValidator(ClearableTextInputEditText editText,
      Validator validator, Konfig konfig) {
    editText.addTextChangedListener(createValidatorWatcher(konfig, editText, validator));
  }

  /**
   * Creates a {@link TextWatcher} that validates the text and shows the error on the field or
   * on its enclosing {@link TextInputLayout}.
   */
  private static <T extends TextInputEditText> TextWatcher createValidatorWatcher(
      final Konfig configuration, final T field,
      final Validator rules) {

    return new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        Context context = field.getContext();
        String error = null;
        // Empty text passes only when the validator allows empty. Otherwise isValid decides, and a
        // null error clears any previous one.
        if (!(rules.allowsEmpty() && TextUtils.isEmpty(editable)) && !rules
            .isValid(configuration, editable.toString())) {
          error = rules.getErrorMessage(context);
        }
        // The grandparent is checked because TextInputLayout wraps the field in an inner frame;
        // the error is shown there if present.
        if (field.getParent().getParent() instanceof TextInputLayout) {
          ((TextInputLayout) field.getParent().getParent()).setError(error);
        } else {
          field.setError(error);
        }
      }
    };
  }

  /**
   * Validator method use to test validation on various strings.
   */
  public interface Validator {

    /**
     * Check if string is valid or not.
     */
    boolean isValid(Konfig konfig, String input);

    /**
     * Returns true if empty is allowed, false otherwise.
     */
    boolean allowsEmpty();

    /**
     * Get error message to display when validation fails.
     */
    String getErrorMessage(Context context);
  }
}
