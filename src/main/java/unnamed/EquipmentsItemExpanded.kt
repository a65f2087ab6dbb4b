/*
 * Mutable equipment entry parsed by Moshi. The optional flag defaults to false when the JSON omits
 * it, and the other fields may be null.
 */
package unnamed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EquipmentsItemExpanded(

	@Json(name="code")
	var code: String?,

	@Json(name="description")
	var description: String?,

	@Json(name="label")
	var label: String?,

	@Json(name="group")
	var group : String?,

	@Json(name="optional")
	var optional: Boolean = false

)
