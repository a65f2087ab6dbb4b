/*
 * Validates sign-up, profile and vehicle form values against regular expressions from the
 * configuration, and gives a localized error text for a field that fails. Each constant's validate
 * reads its own pattern from pConfig.getRegex(), trims the value and requires a full match. An
 * empty pattern lets the value pass, except for the two phone fields, which fall back to Android's
 * Patterns.PHONE. getErrorMessage looks up a wording key through the WordingRepository instance
 * for the given Context. The enum-level validateSaved and isOptional both return false unless a
 * constant overrides them.
 */
package com.accenture.myrenault.widget.binding;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.bradeza.configurator.central.model.configuration.Konfig;

import java.util.regex.Pattern;

import unnamed.RemoteConfig;
import unnamed.ValidationBinder;
import unnamed.WordingFormatter;
import unnamed.WordingRepository;

/**
 * Form field validators backed by the regular expressions of the configuration.
 */
public enum ValidationManager implements ValidationBinder.Validator {
    PASSWORD {
        @Override
        public final boolean validate(final Konfig pConfig, final String pValue) {
            final String regex = pConfig.getRegex().getPassword();
            // isEmpty short-circuits before trim, so with no password regex even a null pValue
            // passes. Otherwise the trimmed value must match the whole pattern. The pattern is
            // compiled on every call, so a malformed regex throws PatternSyntaxException here.
            return TextUtils.isEmpty(regex) || Pattern.compile(regex).matcher(pValue.trim()).matches();
        }

        @Override
        public final String getErrorMessage(final Context pContext) {
            final WordingRepository wording = WordingRepository.Companion.getInstance(pContext);
            // The same key is passed as both format arguments, and every constant follows this
            // shape with its own key.
            return WordingFormatter.format(wording.getWording(), "signup_regex_error_password", "signup_regex_error_password");
        }
    },
    EMAIL {
        @Override
        public final boolean validate(final Konfig pConfig, final String pValue) {
            final String regex = pConfig.getRegex().getEmail();
            return TextUtils.isEmpty(regex) || Pattern.compile(regex).matcher(pValue.trim()).matches();
        }

        @Override
        public final String getErrorMessage(final Context pContext) {
            final WordingRepository wording = WordingRepository.Companion.getInstance(pContext);
            return WordingFormatter.format(wording.getWording(), "signup_regex_error_mail", "signup_regex_error_mail");
        }
    },
    FIRSTNAME {
        @Override
        public final boolean validate(final Konfig pConfig, final String pValue) {
            // FIRSTNAME and LASTNAME read the same name regex, so changing it in the configuration
            // affects both fields; only their error keys differ.
            final String regex = pConfig.getRegex().getName();
            return TextUtils.isEmpty(regex) || Pattern.compile(regex).matcher(pValue.trim()).matches();
        }

        @Override
        public final String getErrorMessage(final Context pContext) {
            final WordingRepository wording = WordingRepository.Companion.getInstance(pContext);
            return WordingFormatter.format(wording.getWording(), "signup_regex_error_firstname", "signup_regex_error_firstname");
        }
    },
    LASTNAME {
        @Override
        public final boolean validate(final Konfig pConfig, final String pValue) {
            final String regex = pConfig.getRegex().getName();
            return TextUtils.isEmpty(regex) || Pattern.compile(regex).matcher(pValue.trim()).matches();
        }

        @Override
        public final String getErrorMessage(final Context pContext) {
            final WordingRepository wording = WordingRepository.Companion.getInstance(pContext);
            return WordingFormatter.format(wording.getWording(), "signup_regex_error_lastname", "signup_regex_error_lastname");
        }
    },
    ADDRESS {
        @Override
        public final boolean validate(final Konfig pConfig, final String pValue) {
            // The regex is a fixed empty string, so isEmpty is always true and every address value
            // passes, null included, without reaching the matcher.
            final String regex = "";
            return TextUtils.isEmpty(regex) || Pattern.compile(regex).matcher(pValue.trim()).matches();
        }

        @Override
        public boolean isOptional() {
            return true;
        }

        @Override
        public final String getErrorMessage(final Context pContext) {
            final WordingRepository wording = WordingRepository.Companion.getInstance(pContext);
            return WordingFormatter.format(wording.getWording(), "profile_infos_regex_address", "profile_infos_regex_address");
        }
    },
    CITY {
        @Override
        public final boolean validate(final Konfig pConfig, final String pValue) {
            final String regex = pConfig.getRegex().getCity();
            return TextUtils.isEmpty(regex) || Pattern.compile(regex).matcher(pValue.trim()).matches();
        }

        @Override
        public boolean isOptional() {
            return true;
        }

        @Override
        public final String getErrorMessage(final Context pContext) {
            final WordingRepository wording = WordingRepository.Companion.getInstance(pContext);
            return WordingFormatter.format(wording.getWording(), "profile_infos_regex_city", "profile_infos_regex_city");
        }
    },
    REGION {
        @Override
        public final boolean validate(final Konfig pConfig, final String pValue) {
            // As with ADDRESS, the empty literal makes every region value pass.
            final String regex = "";
            return TextUtils.isEmpty(regex) || Pattern.compile(regex).matcher(pValue.trim()).matches();
        }

        @Override
        public boolean isOptional() {
            return true;
        }

        @Override
        public final String getErrorMessage(final Context pContext) {
            final WordingRepository wording = WordingRepository.Companion.getInstance(pContext);
            return WordingFormatter.format(wording.getWording(), "profile_infos_regex_region", "profile_infos_regex_region");
        }
    },
    ZIP {
        @Override
        public final boolean validate(final Konfig pConfig, final String pValue) {
            final String regex = pConfig.getRegex().getPostalCode();
            return TextUtils.isEmpty(regex) || Pattern.compile(regex).matcher(pValue.trim()).matches();
        }

        @Override
        public boolean isOptional() {
            return true;
        }

        @Override
        public final String getErrorMessage(final Context pContext) {
            final WordingRepository wording = WordingRepository.Companion.getInstance(pContext);
            return WordingFormatter.format(wording.getWording(), "profile_infos_regex_postal_code", "profile_infos_regex_postal_code");
        }
    },
    PHONE {
        @Override
        public final boolean validate(final Konfig pConfig, final String pValue) {
            final String regex = pConfig.getRegex().getPhone();
            // Here an empty phone regex does not mean any value is accepted. It selects Android's
            // built-in Patterns.PHONE instead, so the value is always matched against some
            // pattern.
            final Pattern pattern = (TextUtils.isEmpty(regex)) ? Patterns.PHONE : Pattern.compile(regex);
            // trim runs unconditionally in this constant, so a null pValue throws
            // NullPointerException even when the configuration has no phone regex.
            return pattern.matcher(pValue.trim()).matches();
        }

        @Override
        public boolean isOptional() {
            return true;
        }

        @Override
        public final String getErrorMessage(final Context pContext) {
            final WordingRepository wording = WordingRepository.Companion.getInstance(pContext);
            return WordingFormatter.format(wording.getWording(), "profile_infos_regex_phone", "profile_infos_regex_phone");
        }
    },
    MOBILE_PHONE {
        @Override
        public final boolean validate(final Konfig pConfig, final String pValue) {
            final String regex = pConfig.getRegex().getMobilePhone();
            // Same fallback as PHONE, but keyed on the separate mobile-phone regex.
            final Pattern pattern = (TextUtils.isEmpty(regex)) ? Patterns.PHONE : Pattern.compile(regex);
            return pattern.matcher(pValue.trim()).matches();
        }

        @Override
        public boolean isOptional() {
            return true;
        }

        @Override
        public final String getErrorMessage(final Context pContext) {
            final WordingRepository wording = WordingRepository.Companion.getInstance(pContext);
            return WordingFormatter.format(wording.getWording(), "profile_infos_regex_mobile_phone", "profile_infos_regex_mobile_phone");
        }
    },
    VIN {
        @Override
        public final boolean validate(final Konfig pConfig, final String pValue) {
            final String regex = pConfig.getRegex().getVin();
            return TextUtils.isEmpty(regex) || Pattern.compile(regex).matcher(pValue.trim()).matches();
        }

        @Override
        public boolean validateSaved(final RemoteConfig pConfig, final String pValue) {
            final String regex = pConfig.getString("regex_vin");
            return TextUtils.isEmpty(regex) || Pattern.compile(regex).matcher(pValue.trim()).matches();
        }

        @Override
        public final String getErrorMessage(final Context pContext) {
            final WordingRepository wording = WordingRepository.Companion.getInstance(pContext);
            return WordingFormatter.format(wording.getWording(), "add_car_vin_regex_error", "add_car_vin_regex_error");
        }
    },
    REG_NUMBER {
        @Override
        public final boolean validate(final Konfig pConfig, final String pValue) {
            final String regex = pConfig.getRegex().getRegistrationNumber();
            return TextUtils.isEmpty(regex) || Pattern.compile(regex).matcher(pValue.trim()).matches();
        }

        @Override
        public boolean validateSaved(final RemoteConfig pConfig, final String pValue) {
            // Reads the saved-value pattern from the "add_vehicle_per_license_plate" key. When
            // that string is empty, any registration number passes.
            final String regex = pConfig.getString("add_vehicle_per_license_plate");
            return TextUtils.isEmpty(regex) || Pattern.compile(regex).matcher(pValue.trim()).matches();
        }

        @Override
        public final String getErrorMessage(final Context pContext) {
            final WordingRepository wording = WordingRepository.Companion.getInstance(pContext);
            return WordingFormatter.format(wording.getWording(), "add_car_registration_number_regex_error", "add_car_registration_number_regex_error");
        }
    };

    /**
     * Default for the ten constants without their own saved-value check: they return false
     * whatever the value, so only VIN and REG_NUMBER can ever pass validateSaved.
     */
    @Override
    public boolean validateSaved(RemoteConfig pConfig, String pValue) {
        return false;
    }

    /**
     * Fields are mandatory unless a constant overrides this. PASSWORD, EMAIL, FIRSTNAME, LASTNAME,
     * VIN and REG_NUMBER keep false.
     */
    @Override
    public boolean isOptional() {
        return false;
    }
}
