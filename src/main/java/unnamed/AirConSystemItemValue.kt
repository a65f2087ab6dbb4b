/*
 * Mutable data holder pairing a title, a picture id and text content.
 */
package unnamed

data class AirConSystemItemValue(var title: String,
                                 var picId: Int,
                                 var content: String)
