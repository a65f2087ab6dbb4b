package unnamed

/**
 * One entry of an error response; parameters has no default, so it must be present.
 */
data class MessagesItem(
  @field:JsonFieldName("code") var code: String = "",
  @field:JsonFieldName("message") var message: String = "",
  @field:JsonFieldName("parameters") var parameters: Parameters)
