/*
 * Converts SrpResponse to and from JSON with the keys loginB, loginSalt and status, all optional
 * and nullable. fromJson never fails on a missing key: it records which keys appeared, builds a
 * default instance, then copies in only those values. toJson writes all three keys every time.
 */
package renault.glue.kamareon.models.srp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SrpResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SrpResponse>() {
  /**
   * Indices 0 to 2 correspond to the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loginB", "loginSalt", "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "loginB")

  override fun fromJson(reader: JsonReader): SrpResponse {
    var loginB: String? = null
    var loginBSet = false
    var loginSalt: String? = null
    var loginSaltSet = false
    var status: String? = null
    var statusSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          loginB = nullableStringAdapter.fromJson(reader)
          loginBSet = true
        }
        1 -> {
          loginSalt = nullableStringAdapter.fromJson(reader)
          loginSaltSet = true
        }
        2 -> {
          status = nullableStringAdapter.fromJson(reader)
          statusSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is consumed along with the name, including any nested structure, so unknown
          // keys cannot desynchronise the reader.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = SrpResponse()
    // With {"status":"OK","extra":1}, extra is skipped and statusSet is true, so the copy yields
    // status OK with loginB and loginSalt left null.
    val copyResult: SrpResponse = result.copy(
      loginB = if (loginBSet) loginB else result.loginB,
      loginSalt = if (loginSaltSet) loginSalt else result.loginSalt,
      status = if (statusSet) status else result.status)
    return copyResult
  }

  override fun toJson(writer: JsonWriter, value: SrpResponse?) {
    // A null instance throws here; wrapping the adapter with nullSafe() is the way to allow
    // writing null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loginB")
    nullableStringAdapter.toJson(writer, value.loginB)
    writer.name("loginSalt")
    nullableStringAdapter.toJson(writer, value.loginSalt)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SrpResponse)"
}
