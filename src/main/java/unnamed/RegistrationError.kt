/*
 * Moshi model of an error: a type and a nullable MessagesItem list.
 */
package unnamed

import com.squareup.moshi.Json

data class RegistrationError(
  @field:Json(name = "messages") var messages: List<MessagesItem>?,
  @field:Json(name = "type") var type: String = "")
