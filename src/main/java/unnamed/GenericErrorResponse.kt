/*
 * Holds an error's type and message as two nullable, mutable strings.
 */
package unnamed

data class GenericErrorResponse(
    var type: String?,
    var error: String?
)
