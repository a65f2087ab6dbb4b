/*
 * Moshi model pairing a field name with a message string.
 */
package unnamed

import com.squareup.moshi.Json

data class Parameters(
  @field:Json(name = "fieldName") var fieldName: String = "",
  @field:Json(name = "message") var message: String = "")
