/*
 * Holds one asset's role, type and list of renditions, asks Moshi for a JSON adapter, and
 * implements Parcelable so it can travel in an Android Parcel.
 */
package com.bradeza.torvaza.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Asset(
  var assetRole: String?,
  var assetType: String?,
  var renditions: List<Rendition>?
) : Parcelable {

  /**
   * Reads the fields in the same order that writeToParcel writes them: assetRole, assetType, then
   * renditions.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.createTypedArrayList(Rendition.CREATOR)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(assetRole)
    parcel.writeString(assetType)
    parcel.writeTypedList(renditions)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<Asset> {
    override fun createFromParcel(parcel: Parcel): Asset = Asset(parcel)

    override fun newArray(size: Int): Array<Asset?> = arrayOfNulls(size)
  }
}
