/*
 * Deserialized error body of card calls; hasLabelAlreadyExistError reports whether any listed
 * error has the label-exists code.
 */
package com.pelderio.paymentcard.data.datasource.network.service;

import java.util.List;

/**
 * Error body of a refused card rename or add: {"errors":[{"errorCode":..,"errorMessage":..}]}.
 * One error carrying LABEL_ALREADY_EXIST_CODE means the person already has a card of that label.
 */
public class LabelCreditCardAlreadyExistErrorResponseDto {

    public static final String LABEL_ALREADY_EXIST_CODE = "LABEL_ALREADY_EXISTS";

    public List<Error> errors;

    public boolean hasLabelAlreadyExistError() {
        // A body with no errors field leaves the list null, which counts as no such error.
        if (errors == null) {
            return false;
        }
        for (Error error : errors) {
            // The constant comes first, so an error whose errorCode is null simply does not match.
            if (LABEL_ALREADY_EXIST_CODE.equals(error.errorCode)) {
                return true;
            }
        }
        return false;
    }

    public static class Error {
        public String errorCode;
        public String errorMessage;
    }
}
