/*
 * Adds statusCode and statusReason to the error fields inherited from JGigyaError, so one
 * Gson-parsed object carries both the status and any error of a reply.
 */
package com.accenture.bradeza.models.gigya;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JGigya extends JGigyaError implements Serializable {

    private static final long serialVersionUID = 304444499990852654L;

    @Expose
    @SerializedName("statusCode")
    public int statusCode;
    @Expose
    @SerializedName("statusReason")
    public String statusReason;

    JGigya() {
        super();
    }
}
