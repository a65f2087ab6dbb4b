/*
 * Describes one legal-requirements page: its picture, its text, and whether the checkbox shows.
 */
package unnamed

data class LegalRequirementsItemValue (
    var picId : Int,
    var content : String,
    var showCheck: Boolean
)
