/*
 * A Parcelable bundle of up to four contact channels, each nested as its own parcelable, with
 * helpers that report whether a given channel is active.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ContactChannels(
    val email: ContactChannel?,
    val postal: ContactChannel?,
    val phone: ContactChannel?,
    val sms: ContactChannel?
) : Parcelable {
    /**
     * Must read email, postal, phone and sms in the same order writeToParcel writes them, or
     * channels would land in the wrong fields. Each read uses ContactChannel's class loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ContactChannel::class.java.classLoader),
        parcel.readParcelable(ContactChannel::class.java.classLoader),
        parcel.readParcelable(ContactChannel::class.java.classLoader),
        parcel.readParcelable(ContactChannel::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(email, flags)
        parcel.writeParcelable(postal, flags)
        parcel.writeParcelable(phone, flags)
        parcel.writeParcelable(sms, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A missing channel counts as inactive, so each helper returns false both for null and for an
     * inactive channel.
     */
    fun isEmailActive(): Boolean {
        return email?.isActive ?: false
    }

    fun isPostalActive(): Boolean {
        return postal?.isActive ?: false
    }

    fun isPhoneActive(): Boolean {
        return phone?.isActive ?: false
    }

    fun isSmsActive(): Boolean {
        return sms?.isActive ?: false
    }

    companion object CREATOR : Parcelable.Creator<ContactChannels> {
        override fun createFromParcel(parcel: Parcel): ContactChannels {
            return ContactChannels(
                parcel
            )
        }

        override fun newArray(size: Int): Array<ContactChannels?> {
            return arrayOfNulls(size)
        }
    }
}
