/*
 * Login reply model at the end of the JGigyaError and JGigya chain, adding signature fields and a
 * uid field.
 */
package com.accenture.bradeza.models.gigya;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JGigyaLoginResult extends JGigya implements Serializable {

    private static final long serialVersionUID = 3044888880852654L;

    @Expose
    @SerializedName("signatureTimestamp")
    public String signatureTimestamp;

    @Expose
    @SerializedName("UIDSignature")
    public String uidSignature;

    /**
     * uid is filled from the REG_TOKEN key, and getUID returns that value.
     */
    @Expose
    @SerializedName("REG_TOKEN")
    public String uid;

    public String getUID() {
        return uid;
    }
}
