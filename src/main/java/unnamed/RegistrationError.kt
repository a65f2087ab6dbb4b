package unnamed

/**
 * Error response body; messages may be null, not just empty.
 */
data class RegistrationError(
  @field:JsonFieldName("messages") var messages: List<MessagesItem>?,
  @field:JsonFieldName("type") var type: String = "")
