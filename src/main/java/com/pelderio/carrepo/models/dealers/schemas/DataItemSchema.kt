/*
 * Represents one dealer record that a Moshi-generated adapter decodes from JSON and that Android
 * components pass to each other as a Parcelable. Scalar fields missing from the JSON fall back to
 * empty strings, false or 0.0, while nested objects and lists stay nullable. writeToParcel and the
 * CREATOR's createFromParcel must handle fields in exactly the same order, and every nullable
 * nested object or list is preceded by an int presence flag. toFavorite reduces the record to the
 * name, dealer id and brand needed for a favorite payload.
 */
package com.pelderio.carrepo.models.dealers.schemas

import android.os.Parcel
import android.os.Parcelable
import com.pelderio.carrepo.models.dealers.favorites.PostDealerPayload
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi builds the adapter at compile time, and JSON keys that are absent take the Kotlin default
 * values declared below.
 */
@JsonClass(generateAdapter = true)
data class DataItemSchema(

    @Json(name = "country")
    val country: String = "",

    @Json(name = "receiveLead")
    val receiveLead: Boolean = false,

    @Json(name = "distance")
    var distance: Double = 0.0,

    @Json(name = "postalCode")
    val postalCode: String = "",

    @Json(name = "type")
    val type: String = "",

    @Json(name = "extendedAddress")
    val extendedAddress: String = "",

    @Json(name = "renault")
    val renault: DealerBrandSchema?,

    @Json(name = "birId")
    val birId: String = "",

    @Json(name = "dealerActivities")
    val dealerActivities: List<DealerActivitiesItemSchema>?,

    @Json(name = "postOfficeBox")
    val postOfficeBox: String = "",

    @Json(name = "geolocalization")
    val geolocalization: GeolocalizationSchema?,

    @Json(name = "address")
    val address: AddressSchema?,

    @Json(name = "dealerId")
    val dealerId: String = "",

    @Json(name = "locality")
    val locality: String = "",

    @Json(name = "active")
    val active: Boolean = false,

    @Json(name = "telephone")
    val telephone: TelephoneSchema?,

    @Json(name = "dacia")
    val dacia: DealerBrandSchema?,

    @Json(name = "codeNature")
    val codeNature: String = "",

    @Json(name = "blacklisted")
    val blacklisted: Boolean = false,

    @Json(name = "streetAddress")
    val streetAddress: String = "",

    @Json(name = "dealerNature")
    val dealerNature: String = "",

    @Json(name = "activities")
    val activities: List<String>?,

    @Json(name = "name")
    @JvmField
    var name: String = "",

    @Json(name = "siteId")
    val siteId: String = "",

    @Json(name = "regionalDirectorate")
    val regionalDirectorate: String = "",

    @Json(name = "shortName")
    val shortName: String = "",

    ) : Parcelable {



    // The third payload argument is left at its default value.
    fun toFavorite(brand:String):PostDealerPayload{
        // Name and dealerId are passed by position, and brand by name so it reaches the brand
        // parameter.
        return PostDealerPayload(
            name, dealerId, brand = brand
        )
    }

    // Every write here must match a read in createFromParcel in type and position, or every later
    // field is read from the wrong bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        // Booleans go out as int 1 or 0 because the reader rebuilds them with readInt() != 0.
        parcel.writeInt(if (receiveLead) 1 else 0)
        parcel.writeDouble(distance)
        parcel.writeString(postalCode)
        parcel.writeString(type)
        parcel.writeString(extendedAddress)
        // Nullable objects are encoded as a flag and then the object. A null renault writes a
        // single 0, so the reader's next value is birId.
        if (renault != null) {
            parcel.writeInt(1)
            renault.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(birId)
        // The list is encoded as flag, size and then each item. Two activities write 1, 2, item,
        // item. An empty list writes 1, 0, and a null list writes only 0.
        if (dealerActivities != null) {
            parcel.writeInt(1)
            parcel.writeInt(dealerActivities.size)
            for (DealerActivitiesItem in dealerActivities!!) {
                DealerActivitiesItem.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(postOfficeBox)
        if (geolocalization != null) {
            parcel.writeInt(1)
            geolocalization.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (address != null) {
            parcel.writeInt(1)
            address.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(dealerId)
        parcel.writeString(locality)
        parcel.writeInt(if (active) 1 else 0)
        if (telephone != null) {
            parcel.writeInt(1)
            telephone.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (dacia != null) {
            parcel.writeInt(1)
            dacia.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(codeNature)
        parcel.writeInt(if (blacklisted) 1 else 0)
        parcel.writeString(streetAddress)
        parcel.writeString(dealerNature)
        // writeStringList encodes null itself, so no presence flag precedes it, and
        // createStringArrayList on the read side returns null for that case.
        parcel.writeStringList(activities)
        parcel.writeString(name)
        parcel.writeString(siteId)
        parcel.writeString(regionalDirectorate)
        parcel.writeString(shortName)
    }

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<DataItemSchema> = object : Parcelable.Creator<DataItemSchema> {
                override fun createFromParcel(parcel: Parcel): DataItemSchema {
                    // Arguments are positional in constructor order, which matches the write
                    // order. readString()!! holds because every String field is non-null when it
                    // is written.
                    return DataItemSchema(
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readDouble(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt().let { if (it != 0) parcelizeCreator(DealerBrandSchema::class.java).createFromParcel(parcel) else null },
                        parcel.readString()!!,
                        parcel.readInt().let {
                            // The size is read only after a nonzero flag, mirroring the writer,
                            // which emits the size only for a non-null list.
                            if (it != 0) {
                                val size = parcel.readInt()
                                // The list is presized to the written count, so adding the items
                                // never grows it.
                                ArrayList<DealerActivitiesItemSchema>(size).apply {
                                    for (i in 0 until size) {
                                        // Each item consumes its own bytes from the shared parcel,
                                        // so the items must be read in the order they were
                                        // written.
                                        val item = DealerActivitiesItemSchema.CREATOR.createFromParcel(parcel)
                                        add(item)
                                    }
                                }
                            } else {
                                null
                            }
                        },
                        parcel.readString()!!,
                        parcel.readInt().let { if (it != 0) GeolocalizationSchema.CREATOR.createFromParcel(parcel) else null },
                        parcel.readInt().let { if (it != 0) parcelizeCreator(AddressSchema::class.java).createFromParcel(parcel) else null },
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt().let { if (it != 0) parcelizeCreator(TelephoneSchema::class.java).createFromParcel(parcel) else null },
                        parcel.readInt().let { if (it != 0) parcelizeCreator(DealerBrandSchema::class.java).createFromParcel(parcel) else null },
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.createStringArrayList(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                // The returned array is filled with nulls, and Android writes the unparcelled
                // elements into it.
                override fun newArray(size: Int): Array<DataItemSchema?> = arrayOfNulls(size)

            }
        }
    }

/** The CREATOR that @Parcelize generates is a static field that Kotlin source cannot name. */
@Suppress("UNCHECKED_CAST")
private fun <T> parcelizeCreator(type: Class<T>) = type.getField("CREATOR").get(null) as Parcelable.Creator<T>
