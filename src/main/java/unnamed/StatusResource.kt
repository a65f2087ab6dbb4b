/*
 * Mutable pair of an optional icon and a required status text.
 */
package unnamed

data class StatusResource(var iconRes: Int? = null, var textStatus: String)
