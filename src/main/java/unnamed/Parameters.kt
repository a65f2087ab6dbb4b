package unnamed

/**
 * Extra detail for a message entry, naming the field concerned.
 */
data class Parameters(
  @field:JsonFieldName("fieldName") var fieldName: String = "",
  @field:JsonFieldName("message") var message: String = "")
