/*
 * Holds the error keys of a Gigya JSON reply and serves as the base of JGigya. @Expose marks each
 * field for Gson setups that handle only exposed fields.
 */
package com.accenture.bradeza.models.gigya;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JGigyaError implements Serializable {

    private static final long serialVersionUID = 304499999990852654L;

    @Expose
    @SerializedName("errorCode")
    public int errorCode;
    @Expose
    @SerializedName("errorDetails")
    public String errorDetails;
    @Expose
    @SerializedName("errorMessage")
    public String errorMessage;

}
