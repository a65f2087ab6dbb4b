/*
 * Moshi model of one error message: its code, text and Parameters.
 */
package unnamed

import com.squareup.moshi.Json

data class MessagesItem(
  @field:Json(name = "code") var code: String = "",
  @field:Json(name = "message") var message: String = "",
  @field:Json(name = "parameters") var parameters: Parameters)
