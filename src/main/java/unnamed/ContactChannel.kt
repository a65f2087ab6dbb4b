/*
 * A Parcelable value for one contact channel that writes its active flag, type name and check
 * state, then reads them back in the same fixed order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.pelderio.personrepo.sharedmodels.ChannelCommunicationCheckState
import java.io.Serializable

/**
 * Represents a contact channel (SMS, Mail, etc)
 */
data class ContactChannel(
    val isActive: Boolean = false,
    val type: String?,
    val channelCommunicationCheckState: ChannelCommunicationCheckState = ChannelCommunicationCheckState.DEFAULT
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any nonzero byte becomes
     * true, and the state is cast back from its serialized form.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readSerializable() as ChannelCommunicationCheckState
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean goes over as one byte: 1 for true and 0 for false.
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeString(type)
        parcel.writeSerializable(channelCommunicationCheckState as Serializable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactChannel> {
        override fun createFromParcel(parcel: Parcel): ContactChannel {
            return ContactChannel(
                parcel
            )
        }

        override fun newArray(size: Int): Array<ContactChannel?> {
            return arrayOfNulls(size)
        }
    }
}
