/*
 * Checks the text of a TextInputEditText against a Validator and shows or clears the error
 * message. Konfig checks go through validate and RemoteConfig checks through validateSaved. The
 * watcher factories and the bind methods rerun the matching check after each text change.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pelderio.myrui.widget.ClearableTextInputEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bradeza.configurator.central.model.configuration.Konfig;

public final class ValidationBinder {

  //region Validating
  public static void validateKonfigField(Konfig konfig, TextInputEditText textInputEditText, Validator rule,
      Editable editable) {
    Context context = textInputEditText.getContext();

    String error;
    // An optional, empty field clears the error. A required empty field is checked as "". In
    // that branch a null editable throws on toString.
    if (rule.isOptional() && TextUtils.isEmpty(editable)) {
      error = null;
    } else if (!rule.validate(konfig, editable.toString())) {
      error = rule.getErrorMessage(context);
    } else {
      error = null;
    }

    // A TextInputLayout places its edit text inside an inner frame, so the layout is the
    // grandparent; the error goes there when present, otherwise onto the field, and null clears
    // it.
    if (textInputEditText.getParent().getParent() instanceof TextInputLayout) {
      TextInputLayout til = (TextInputLayout) textInputEditText.getParent().getParent();
      til.setError(error);
    } else {
      textInputEditText.setError(error);
    }
    
  }

  public static void validateGijField(RemoteConfig remoteConfig, TextInputEditText textInputEditText,
      Validator rule) {
    // Validates the field's current text, which suits a check run outside a text change.
    validateGijFieldValue(remoteConfig, textInputEditText, rule, textInputEditText.getEditableText());
  }

  public static void validateGijFieldValue(RemoteConfig remoteConfig, TextInputEditText textInputEditText,
      Validator rule, Editable editable) {
    Context context = textInputEditText.getContext();

    String error;
    // Same rules as validateKonfigField, but the check goes through validateSaved with the remote
    // config.
    if (rule.isOptional() && TextUtils.isEmpty(editable)) {
      error = null;
    } else if (!rule.validateSaved(remoteConfig, editable.toString())) {
      error = rule.getErrorMessage(context);
    } else {
      error = null;
    }
    if (textInputEditText.getParent().getParent() instanceof TextInputLayout) {
      TextInputLayout til = (TextInputLayout) textInputEditText.getParent().getParent();
      til.setError(error);
    } else {
      textInputEditText.setError(error);
    }
  }
  //endregion

  //region Binding
  public static void bindClearableValidation(ClearableTextInputEditText textInputEditText, Validator rule,
      Konfig konfig) {
    // Each call adds one more watcher, so binding the same field twice runs the check twice per
    // edit.
    textInputEditText.addTextChangedListener(createKonfigWatcher(konfig, textInputEditText, rule));
  }

  public static void bindValidation(TextInputEditText textInputEditText, Validator rule, Konfig konfig) {
    textInputEditText.addTextChangedListener(createKonfigWatcher(konfig, textInputEditText, rule));
  }

  public static <T extends TextInputEditText>  TextWatcher  createKonfigWatcher(
      final Konfig konfig, final T textInputEditText, final Validator rule) {
    return new TextWatcher() {
      @Override
      public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        //NOSONAR
      }

      @Override
      public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        //NOSONAR
      }

      @Override
      public void afterTextChanged(final Editable editable) {
        // Runs after each edit to the text, including text set by code.
        validateKonfigField(konfig, textInputEditText, rule, editable);
      }
    };
  }

  public static <T extends TextInputEditText> TextWatcher createGijWatcher(
      final RemoteConfig remoteConfig, final T textInputEditText, final Validator rule) {
    return new TextWatcher() {
      @Override
      public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        //NOSONAR
      }

      @Override
      public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        //NOSONAR
      }

      @Override
      public void afterTextChanged(final Editable editable) {
        // Same flow as the Konfig watcher, but the check goes through validateSaved with the
        // captured remote config.
        validateGijFieldValue(remoteConfig, textInputEditText, rule, editable);
      }
    };
  }
  //endregion

  public interface Validator {
    /**
     * When true, an empty field passes without calling validate or validateSaved.
     */
    boolean isOptional();
    String getErrorMessage(Context context);
    /**
     * Returns true for valid text; false makes the callers show getErrorMessage.
     */
    boolean validate(Konfig konfig, String text);
    boolean validateSaved(RemoteConfig remoteConfig, String text);
    }

}
