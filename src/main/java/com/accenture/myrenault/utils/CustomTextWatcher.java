/*
 * Validates one form field of a given type and shows the result on its TextInputLayout. Losing
 * focus runs validate, while gaining focus clears the error and restores the text colour. validate
 * returns a Validation that tells an empty mandatory field, a failed pattern check and success
 * apart. Error texts are looked up once in the constructor from the shared WordingRepository, by
 * field type. The TextWatcher callbacks do nothing, so typing alone does not trigger validation.
 */
package com.accenture.myrenault.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.accenture.myrenault.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.core.content.ContextCompat;
import unnamed.PasswordValidator;
import unnamed.WordingFormatter;
import unnamed.WordingRepository;

public final class CustomTextWatcher implements TextWatcher {

    private final TextInputLayout inputLayout;
    private final EditText editText;
    /**
     * Starts as mandatory, with pattern checking off, both set in the constructor; validate reads
     * both flags on each call.
     */
    private boolean isMandatory;
    private boolean regexEnabled;
    private final String emptyMessage;
    private final String regexMessage;
    /**
     * Colour the field had at construction; it is restored whenever the error clears.
     */
    private final int defaultTextColor;
    private final int errorTextColor;
    private final String fieldType;

    /**
     * isPassed is true only for SUCCESS, so callers can test a result without matching each
     * constant.
     */
    public enum Validation {
        SUCCESS(true),
        REGEX(false),
        EMPTY(false);

        public boolean isPassed;

        Validation(boolean isPassed) {
            this.isPassed = isPassed;
        }
    }

    public CustomTextWatcher(String type, EditText editText, TextInputLayout parentLayout) {
        // fieldType and editText must be set before the message lookups below, which switch on the
        // type and take the context from editText. An unlisted type throws
        // IllegalArgumentException and a null type throws NullPointerException, so construction
        // fails.
        fieldType = type;
        this.editText = editText;
        defaultTextColor = editText.getCurrentTextColor();
        inputLayout = parentLayout;
        errorTextColor = ContextCompat.getColor(inputLayout.getContext(), R.color.textColorError);
        emptyMessage = getEmptyMessage();
        regexMessage = getRegexMessage();
        isMandatory = true;
        regexEnabled = false;
    }

    private void onFocusChanged(EditText editText, View v, boolean focused) {
        // Losing focus validates the field; gaining focus clears the error and the error colour
        // while the user edits.
        if (!focused) {
            validate();
        } else {
            editText.setTextColor(defaultTextColor);
            inputLayout.setError("");
        }
    }

    public final void attachFocusListener(final EditText editText) {
        // Replaces any focus listener already on the view. The colour reset on focus uses the
        // EditText passed here, while validate reads the constructor's one, so both should be the
        // same view.
        editText.setOnFocusChangeListener((v, focused) -> onFocusChanged(editText, v, focused));
    }

    /**
     * Empty text returns EMPTY with the empty message when the field is mandatory, or a cleared
     * SUCCESS when it is optional. Non-empty text returns SUCCESS unless pattern checking is on
     * and PasswordValidator rejects the value, which returns REGEX with the pattern message.
     */
    public final Validation validate() {
        String value = editText.getText().toString();
        if (TextUtils.isEmpty(value)) {
            if (isMandatory) {
                setInputLayoutError(emptyMessage);
                setEditTextErrorColor();
                return Validation.EMPTY;
            } else {
                resetEditText();
                return Validation.SUCCESS;
            }
        } else {
            boolean isCorrect = true;
            if (regexEnabled) {
                isCorrect = PasswordValidator.isValid(fieldType, value);
            }
            if (isCorrect) {
                // Setting an empty string removes any error currently shown on the layout.
                inputLayout.setError("");
                editText.setTextColor(defaultTextColor);
            } else {
                // show the error message
                inputLayout.setError(regexMessage);
                setEditTextErrorColor();
            }
            return isCorrect ? Validation.SUCCESS : Validation.REGEX;
        }
    }

    private String getEmptyMessage() {
        // Resolves the empty-field message for this type from the shared wording map. The
        // constructor calls it once and stores the result, so later wording changes do not reach
        // an existing watcher.
        WordingRepository wording = WordingRepository.Companion.getInstance(editText.getContext());
        String message;
        switch (fieldType) {
            case "firstname":
                message = WordingFormatter.format(wording.getWording(), "profile_infos_empty_firstname", "profile_infos_empty_firstname");
                break;
            case "lastname":
                message = WordingFormatter.format(wording.getWording(), "profile_infos_empty_firstname", "profile_infos_empty_firstname");
                break;
            case "email":
                message = WordingFormatter.format(wording.getWording(), "signup_error_mail", "signup_error_mail");
                break;
            case "password":
                message = WordingFormatter.format(wording.getWording(), "signup_error_password", "signup_error_password");
                break;
            case "mobile_phone":
                message = WordingFormatter.format(wording.getWording(), "profile_infos_empty_phone", "profile_infos_empty_phone");
                break;
            case "vin":
                message = WordingFormatter.format(wording.getWording(), "add_car_vin_regex_error", "add_car_vin_regex_error");
                break;
            case "registration_number":
                message = WordingFormatter.format(wording.getWording(), "add_car_registration_number_regex_error", "add_car_registration_number_regex_error");
                break;
            case "national_id":
                message = WordingFormatter.format(wording.getWording(), "signup_error_national_id", "signup_error_national_id");
                break;
            case "address":
                message = WordingFormatter.format(wording.getWording(), "profile_infos_empty_address", "profile_infos_empty_address");
                break;
            case "postal_code":
                message = WordingFormatter.format(wording.getWording(), "profile_infos_empty_postal_code", "profile_infos_empty_postal_code");
                break;
            case "city":
                message = WordingFormatter.format(wording.getWording(), "profile_infos_empty_city", "profile_infos_empty_city");
                break;
            case "county":
                message = WordingFormatter.format(wording.getWording(), "profile_infos_empty_region", "profile_infos_empty_region");
                break;
            default:
                // Any type not listed here makes the constructor fail.
                throw new IllegalArgumentException("FormValidator.isValid method must implement one of FieldType.");
        }
        return message;
    }

    private String getRegexMessage() {
        // Same lookup for the message shown when the pattern check fails; it accepts the same
        // twelve types as getEmptyMessage.
        WordingRepository wording = WordingRepository.Companion.getInstance(editText.getContext());
        String message;
        switch (fieldType) {
            case "firstname":
                message = WordingFormatter.format(wording.getWording(), "profile_infos_regex_firstname", "profile_infos_regex_firstname");
                break;
            case "lastname":
                message = WordingFormatter.format(wording.getWording(), "profile_infos_regex_lastname", "profile_infos_regex_lastname");
                break;
            case "email":
                message = WordingFormatter.format(wording.getWording(), "signup_regex_error_mail", "signup_regex_error_mail");
                break;
            case "password":
                message = WordingFormatter.format(wording.getWording(), "signup_regex_error_password", "signup_regex_error_password");
                break;
            case "mobile_phone":
                message = WordingFormatter.format(wording.getWording(), "assistance_page_phone_regex_error", "assistance_page_phone_regex_error");
                break;
            case "vin":
                message = WordingFormatter.format(wording.getWording(), "add_car_vin_regex_error", "add_car_vin_regex_error");
                break;
            case "registration_number":
                message = WordingFormatter.format(wording.getWording(), "add_car_registration_number_regex_error", "add_car_registration_number_regex_error");
                break;
            case "national_id":
                message = WordingFormatter.format(wording.getWording(), "signup_regex_error_national_id", "signup_regex_error_national_id");
                break;
            case "address":
                message = WordingFormatter.format(wording.getWording(), "profile_infos_regex_address", "profile_infos_regex_address");
                break;
            case "postal_code":
                message = WordingFormatter.format(wording.getWording(), "profile_infos_regex_postal_code", "profile_infos_regex_postal_code");
                break;
            case "city":
                message = WordingFormatter.format(wording.getWording(), "profile_infos_regex_city", "profile_infos_regex_city");
                break;
            case "county":
                message = WordingFormatter.format(wording.getWording(), "profile_infos_regex_region", "profile_infos_regex_region");
                break;
            default:
                throw new IllegalArgumentException("FormValidator.isValid method must implement one of FieldType.");
        }
        return message;
    }

    private void setInputLayoutError(String errorMessage) {
        inputLayout.setError(errorMessage);
    }

    private void setEditTextErrorColor() {
        editText.setTextColor(errorTextColor);
    }

    /**
     * Used for an empty optional field, leaving it with no error and in its construction-time
     * colour.
     */
    private void resetEditText() {
        inputLayout.setError("");
        editText.setTextColor(defaultTextColor);
    }

    /**
     * Left empty like the other two callbacks; validation runs only through validate and the focus
     * listener.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //Unused
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        //Unused
    }

    @Override
    public final void afterTextChanged(Editable s) {
        //Unused
    }

}
