/*
 * Carries the order code and the four web-view URLs of an add-card flow between Android components
 * as a Parcelable, and converts to and from the AddCardUrls domain model. writeToParcel writes the
 * five strings in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.pelderio.paymentcard.ui.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.AddCardUrls

data class AddCardUrlsUiModel(
    val orderCode: String,
    val worldPayWebViewUrl: String,
    val successUrl: String,
    val failureUrl: String,
    val cancelUrl: String
) : Parcelable {

    /**
     * Convert this UI model to the domain model
     */
    fun toDomain() = AddCardUrls(
        orderCode, worldPayWebViewUrl, successUrl, failureUrl, cancelUrl
    )

    /**
     * Reads must follow the exact order used in writeToParcel; each !! throws if the parcel holds
     * a null or missing string.
     */
    constructor(parcel: Parcel) : this(
        orderCode = parcel.readString()!!,
        worldPayWebViewUrl = parcel.readString()!!,
        successUrl = parcel.readString()!!,
        failureUrl = parcel.readString()!!,
        cancelUrl = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderCode)
        parcel.writeString(worldPayWebViewUrl)
        parcel.writeString(successUrl)
        parcel.writeString(failureUrl)
        parcel.writeString(cancelUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery can find it when rebuilding the model; it
     * also holds fromDomain.
     */
    companion object CREATOR : Parcelable.Creator<AddCardUrlsUiModel> {
        override fun createFromParcel(parcel: Parcel): AddCardUrlsUiModel {
            return AddCardUrlsUiModel(parcel)
        }

        override fun newArray(size: Int): Array<AddCardUrlsUiModel?> {
            return arrayOfNulls(size)
        }

        /**
         * Convert the domain model to the UI model
         */
        fun fromDomain(domain: AddCardUrls) = AddCardUrlsUiModel(
            domain.orderCode, domain.worldPayWebViewUrl, domain.successUrl,
            domain.failureUrl, domain.cancelUrl
        )
    }
}
