/*
 * Holds a closing time as an optional hour and optional minutes, which Moshi can read through its
 * adapter and Android can pass between components as a Parcelable. In the parcel form, each field
 * is stored as a 0 marker for null, or as a 1 marker followed by the value.
 */
package com.pelderio.carrepo.models.dealers.schemas

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClosingTimeSchema(
  @Json(name = "hour")
  val hour: Int? = null,
  @Json(name = "minutes")
  val minutes: Int? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Fields are written hour first, then minutes, and createFromParcel must read them in the same
   * order. For example, hour=18 with minutes=null writes 1, 18, 0.
   */
  override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
      hour?.run {
      writeInt(1)
      writeInt(this)
    } ?: writeInt(0)
    minutes?.run {
      writeInt(1)
      writeInt(this)
    } ?: writeInt(0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ClosingTimeSchema> = ParcelCreator()
  }

  private class ParcelCreator : Parcelable.Creator<ClosingTimeSchema> {
    /**
     * Each field reads its marker first, and the value is read only when the marker is non-zero,
     * which keeps reads aligned with the writes.
     */
    override fun createFromParcel(source: Parcel): ClosingTimeSchema = ClosingTimeSchema(
      hour = if (source.readInt() == 0) null else source.readInt(),
      minutes = if (source.readInt() == 0) null else source.readInt()
    )

    override fun newArray(size: Int): Array<ClosingTimeSchema?> = arrayOfNulls(size)
  }
}
