package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.accenture.myrenault.widget.ClearableTextInputEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bradeza.configurator.central.model.configuration.Konfig;

public final class ValidationBinder {

  //region Validating
  public static void validateKonfigField(Konfig konfig, TextInputEditText textInputEditText, ValidationRule rule,
      Editable editable) {
    // Shows the rule's error message only when the rule rejects the text. In every other case the
    // error is cleared.
    Context context = textInputEditText.getContext();

    String error;
    // A required, empty field clears the error. A non-required empty field is checked as "". In
    // that branch a null editable throws on toString.
    if (rule.isRequired() && TextUtils.isEmpty(editable)) {
      error = null;
    } else if (!rule.isValidKonfig(konfig, editable.toString())) {
      error = rule.getErrorMessage(context);
    } else {
      error = null;
    }

    // A TextInputEditText normally sits in a frame inside its TextInputLayout, so the error is
    // shown on the layout. The view must be attached, or getParent returns null.
    if (textInputEditText.getParent().getParent() instanceof TextInputLayout) {
      TextInputLayout til = (TextInputLayout) textInputEditText.getParent().getParent();
      til.setError(error);
    } else {
      textInputEditText.setError(error);
    }
    
  }

  public static void validateGijField(RemoteConfig remoteConfig, TextInputEditText textInputEditText,
      ValidationRule rule) {
    // Validates the field's current text, the same path the watcher uses.
    validateGijFieldValue(remoteConfig, textInputEditText, rule, textInputEditText.getEditableText());
  }

  public static void validateGijFieldValue(RemoteConfig remoteConfig, TextInputEditText textInputEditText,
      ValidationRule rule, Editable editable) {
    Context context = textInputEditText.getContext();

    String error;
    // Same rules as validateKonfigField, but the check goes through isValidGij with the remote
    // config.
    if (rule.isRequired() && TextUtils.isEmpty(editable)) {
      error = null;
    } else if (!rule.isValidGij(remoteConfig, editable.toString())) {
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
  public static void bindClearableValidation(ClearableTextInputEditText textInputEditText, ValidationRule rule,
      Konfig konfig) {
    // Each call adds another watcher and removes none, so binding the same field twice validates
    // it twice per change.
    textInputEditText.addTextChangedListener(createKonfigWatcher(konfig, textInputEditText, rule));
  }

  public static void bindValidation(TextInputEditText textInputEditText, ValidationRule rule, Konfig konfig) {
    textInputEditText.addTextChangedListener(createKonfigWatcher(konfig, textInputEditText, rule));
  }

  /**
   * The generic bound lets ClearableTextInputEditText and other subclasses share this watcher.
   */
  public static <T extends TextInputEditText>  TextWatcher  createKonfigWatcher(
      final Konfig konfig, final T textInputEditText, final ValidationRule rule) {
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
        // Validation runs after the text has changed, so the editable holds the final value.
        validateKonfigField(konfig, textInputEditText, rule, editable);
      }
    };
  }

  public static <T extends TextInputEditText> TextWatcher createGijWatcher(
      final RemoteConfig remoteConfig, final T textInputEditText, final ValidationRule rule) {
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
        validateGijFieldValue(remoteConfig, textInputEditText, rule, editable);
      }
    };
  }
  //endregion

  public interface ValidationRule {
    boolean isRequired();
    String getErrorMessage(Context context);
    boolean isValidKonfig(Konfig konfig, String text);
    boolean isValidGij(RemoteConfig remoteConfig, String text);
    }

}
