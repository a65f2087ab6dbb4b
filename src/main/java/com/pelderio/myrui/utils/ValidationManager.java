/*
 * An enum of form-field validators implementing TextValidation.Validator, one constant per field.
 * Each constant picks a pattern, usually from the Konfig regex settings, trims the input and
 * requires the whole string to match. It looks up its error text in the wording repository by a
 * fixed key and returns a fixed allowsEmpty flag. Ten constants treat an empty or missing regex as
 * accepting anything, while PHONE and MOBILE_PHONE fall back to Android's Patterns.PHONE.
 */
package com.pelderio.myrui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;

import com.bradeza.configurator.central.model.configuration.Konfig;

import java.util.regex.Pattern;

import unnamed.MapUtils2;
import unnamed.TextValidation;
import unnamed.WordingRepository;

public enum ValidationManager implements TextValidation.Validator {
    PASSWORD {
        @Override
        public boolean isValid(@NonNull Konfig konfig, String s) {
            // The pattern is compiled again on every call. matches() needs the whole trimmed
            // string to fit: with regex [a-z]+, the input " ab " passes but "ab1" fails. An empty
            // regex returns true before s is touched. With a regex set, a null s throws
            // NullPointerException at trim.
            String regex = konfig.getRegex().getPassword();
            return TextUtils.isEmpty(regex) ||
                    Pattern.compile(regex).matcher(s.trim()).matches();
        }

        @Override
        public String getErrorMessage(Context context) {
            // The lookup call is the same in every constant; only the wording key differs.
            return MapUtils2.getValueOrKey(WordingRepository.Companion.getInstance(context).getWording(),
                    "signup_regex_error_password");
        }

        // PASSWORD, EMAIL, FIRSTNAME, LASTNAME, VIN and REG_NUMBER report false here. The address
        // and phone fields report true.
        @Override
        public boolean allowsEmpty() {
            return false;
        }
    },
    EMAIL {
        @Override
        public boolean isValid(@NonNull Konfig konfig, String s) {
            String regex = konfig.getRegex().getEmail();
            return TextUtils.isEmpty(regex) ||
                    Pattern.compile(regex).matcher(s.trim()).matches();
        }

        @Override
        public String getErrorMessage(Context context) {
            return MapUtils2.getValueOrKey(WordingRepository.Companion.getInstance(context).getWording(),
                    "signup_regex_error_mail");
        }

        @Override
        public boolean allowsEmpty() {
            return false;
        }
    },
    FIRSTNAME {
        @Override
        public boolean isValid(@NonNull Konfig konfig, String s) {
            // FIRSTNAME and LASTNAME share the name regex and differ only in their error key.
            String regex = konfig.getRegex().getName();
            return TextUtils.isEmpty(regex) ||
                    Pattern.compile(regex).matcher(s.trim()).matches();
        }

        @Override
        public String getErrorMessage(Context context) {
            return MapUtils2.getValueOrKey(WordingRepository.Companion.getInstance(context).getWording(),
                    "signup_regex_error_firstname");
        }

        @Override
        public boolean allowsEmpty() {
            return false;
        }
    },
    LASTNAME {
        @Override
        public boolean isValid(@NonNull Konfig konfig, String s) {
            String regex = konfig.getRegex().getName();
            return TextUtils.isEmpty(regex) ||
                    Pattern.compile(regex).matcher(s.trim()).matches();
        }

        @Override
        public String getErrorMessage(Context context) {
            return MapUtils2.getValueOrKey(WordingRepository.Companion.getInstance(context).getWording(),
                    "signup_regex_error_lastname");
        }

        @Override
        public boolean allowsEmpty() {
            return false;
        }
    },
    ADDRESS {
        @Override
        public boolean isValid(@NonNull Konfig konfig, String s) {
            // The regex is a fixed empty string, so the isEmpty check always returns true and the
            // compile branch never runs. Every input is valid, even null.
            String regex = "";
            return TextUtils.isEmpty(regex) ||
                    Pattern.compile(regex).matcher(s.trim()).matches();
        }

        @Override
        public String getErrorMessage(Context context) {
            return MapUtils2.getValueOrKey(WordingRepository.Companion.getInstance(context).getWording(),
                    "profile_infos_regex_address");
        }

        @Override
        public boolean allowsEmpty() {
            return true;
        }
    },
    CITY {
        @Override
        public boolean isValid(@NonNull Konfig konfig, String s) {
            // CITY, like ZIP, is optional but still checked against its configured regex whenever
            // one exists.
            String regex = konfig.getRegex().getCity();
            return TextUtils.isEmpty(regex) ||
                    Pattern.compile(regex).matcher(s.trim()).matches();
        }

        @Override
        public String getErrorMessage(Context context) {
            return MapUtils2.getValueOrKey(WordingRepository.Companion.getInstance(context).getWording(),
                    "profile_infos_regex_city");
        }

        @Override
        public boolean allowsEmpty() {
            return true;
        }
    },
    REGION {
        @Override
        public boolean isValid(@NonNull Konfig konfig, String s) {
            // Same as ADDRESS: the fixed empty regex accepts every input.
            String regex = "";
            return TextUtils.isEmpty(regex) ||
                    Pattern.compile(regex).matcher(s.trim()).matches();
        }

        @Override
        public String getErrorMessage(Context context) {
            return MapUtils2.getValueOrKey(WordingRepository.Companion.getInstance(context).getWording(),
                    "profile_infos_regex_region");
        }

        @Override
        public boolean allowsEmpty() {
            return true;
        }
    },
    ZIP {
        @Override
        public boolean isValid(@NonNull Konfig konfig, String s) {
            String regex = konfig.getRegex().getPostalCode();
            return TextUtils.isEmpty(regex) ||
                    Pattern.compile(regex).matcher(s.trim()).matches();
        }

        @Override
        public String getErrorMessage(Context context) {
            return MapUtils2.getValueOrKey(WordingRepository.Companion.getInstance(context).getWording(),
                    "profile_infos_regex_postal_code");
        }

        @Override
        public boolean allowsEmpty() {
            return true;
        }
    },
    PHONE {
        @Override
        public boolean isValid(@NonNull Konfig konfig, String s) {
            String regex = konfig.getRegex().getPhone();
            // Unlike the other fields, a missing phone regex does not accept everything;
            // Patterns.PHONE is used instead. For example "abc" and an empty trimmed string fail,
            // while "+33 1 23 45 67 89" matches.
            Pattern pattern = !TextUtils.isEmpty(regex) ? Pattern.compile(regex) : Patterns.PHONE;
            return pattern.matcher(s.trim()).matches();
        }

        @Override
        public String getErrorMessage(Context context) {
            return MapUtils2.getValueOrKey(WordingRepository.Companion.getInstance(context).getWording(),
                    "profile_infos_regex_phone");
        }

        @Override
        public boolean allowsEmpty() {
            return true;
        }
    },
    MOBILE_PHONE {
        @Override
        public boolean isValid(@NonNull Konfig konfig, String s) {
            String regex = konfig.getRegex().getMobilePhone();
            // Same fallback as PHONE, but it reads the mobile-phone regex and uses its own error
            // key.
            Pattern pattern = !TextUtils.isEmpty(regex) ? Pattern.compile(regex) : Patterns.PHONE;
            return pattern.matcher(s.trim()).matches();
        }

        @Override
        public String getErrorMessage(Context context) {
            return MapUtils2.getValueOrKey(WordingRepository.Companion.getInstance(context).getWording(),
                    "profile_infos_regex_mobile_phone");
        }

        @Override
        public boolean allowsEmpty() {
            return true;
        }
    },
    VIN {
        @Override
        public boolean isValid(@NonNull Konfig konfig, String string) {
            String regex = konfig.getRegex().getVin();
            // Only the configured VIN regex limits this field. Without one, any string passes,
            // including an empty one.
            return TextUtils.isEmpty(regex) ||
                    Pattern.compile(regex).matcher(string.trim()).matches();
        }

        @Override
        public String getErrorMessage(Context context) {
            return MapUtils2.getValueOrKey(WordingRepository.Companion.getInstance(context).getWording(),
                    "add_car_vin_regex_error");
        }

        @Override
        public boolean allowsEmpty() {
            return false;
        }
    },
    REG_NUMBER {
        @Override
        public boolean isValid(@NonNull Konfig konfig, String string) {
            String regex = konfig.getRegex().getRegistrationNumber();
            // Works like VIN but uses the configured registration-number regex, with the same
            // accept-all rule when no regex is set.
            return TextUtils.isEmpty(regex) || Pattern.compile(regex).matcher(string.trim()).matches();
        }

        @Override
        public String getErrorMessage(Context context) {
            return MapUtils2.getValueOrKey(WordingRepository.Companion.getInstance(context).getWording(),
                    "add_car_registration_number_fallback_vin_banner");
        }

        @Override
        public boolean allowsEmpty() {
            return false;
        }
    };
}
