package com.bradeza.torvaza.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.bradeza.torvaza.utils.LocaleUtils
import com.squareup.moshi.JsonClass
import unnamed.getOrKey
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@JsonClass(generateAdapter = true)
data class Offer(
    var offerId: String,
    var personId: String? = "",
    var vin: String? = "",
    var assets: List<Asset>? = null,
    var code: String? = null,
    var eligibilityDescription: String? = null,
    var endDate: String? = null,
    var label: String? = null,
    var labelRedirectButton: String? = null,
    var legalDescription: String? = null,
    var marketingDescription: String? = null,
    var offerRedirectUrl: String? = null,
    var startDate: String? = null,
    var weight: Int? = null,
    var lastDataUpdate: String? = null
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value. offerId was written non-null, so the !! holds only for parcels produced
     * by this class.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(Asset.CREATOR),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    /**
     * Gets the url of the first rendition of the first asset
     */
    val imgUrl: String
        get() = this.assets?.firstOrNull()?.renditions?.firstOrNull()?.url ?: ""

    /**
     * Gets due date if prefix and endDate are not empty
     * @return String built from prefix and formatted endDate
     */
    fun getDueDate(prefix: String?): String {
        // Both prefix and endDate must be non-empty, otherwise the result is an empty string
        // rather than a partial label.
        return if (prefix.isNullOrEmpty() || endDate.isNullOrEmpty()) "" else prefix + " " +
                LocaleUtils().formatDateFromDB(endDate)
    }

    /**
     * Verifies if offer comes with eligibility
     * @return Boolean true if eligibilityDescription is not blank
     */
    fun isEligible(): Boolean {
        return !this.eligibilityDescription.isNullOrBlank()
    }

    /**
     * Verifies if offer comes with legal
     * @return Boolean true if legalDescription is not blank
     */
    fun isLegal(): Boolean {
        return !this.legalDescription.isNullOrBlank()
    }

    /**
     * Verifies if offer comes with valid dates
     * @return boolean true if a date is missing, or now is before start date or after end date
     */
    @Throws(ParseException::class)
    fun isNotValidAnymore(): Boolean {
        val now: Date = Date()
        return when {
            // A missing or empty date counts as not valid; this check must stay before the parse
            // calls, which would fail on empty input.
            startDate.isNullOrEmpty() -> true
            endDate.isNullOrEmpty() -> true
            // Dates are parsed as "yyyy-MM-dd" at midnight, so on the start day itself now is
            // already after start and the offer counts as valid.
            now.before(dateFormat.parse(startDate)) -> true
            // An offer whose endDate is today is treated as expired once midnight of that day has
            // passed, e.g. endDate "2020-05-10" fails from 00:00 on that day.
            now.after(dateFormat.parse(endDate)) -> true
            else -> false
        }
    }

    /**
     * Gets redirect button text
     * @param wording used for the generic label when no redirect button text is set
     * @return String cta label
     */
    fun getCarOffersCtaLabel(wording: Map<String, String>): String? {
        // An empty or null labelRedirectButton falls back to the wording entry for the generic
        // label key.
        return if (TextUtils.isEmpty(labelRedirectButton)) {
            wording.getOrKey("offers_cta_generic_label")
        } else labelRedirectButton
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        parcel.writeString(personId)
        parcel.writeString(vin)
        parcel.writeTypedList(assets)
        parcel.writeString(code)
        parcel.writeString(eligibilityDescription)
        parcel.writeString(endDate)
        parcel.writeString(label)
        parcel.writeString(labelRedirectButton)
        parcel.writeString(legalDescription)
        parcel.writeString(marketingDescription)
        parcel.writeString(offerRedirectUrl)
        parcel.writeString(startDate)
        // writeValue keeps a null weight distinct from 0; the constructor reads it back with
        // readValue and a safe cast.
        parcel.writeValue(weight)
        parcel.writeString(lastDataUpdate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Offer> {
        /**
         * One shared SimpleDateFormat is used by every Offer; this class is not thread-safe, so
         * concurrent calls to isNotValidAnymore can misparse.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        override fun createFromParcel(parcel: Parcel): Offer {
            return Offer(parcel)
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }


}
