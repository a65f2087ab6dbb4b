/*
 * Lets the activity ask the map tab's fragment to hide its map.
 */
package unnamed

/**
 * The map tab's fragment: MainActivity hides its map when another tab's page is shown.
 */
interface MapHost {
    fun hideMap()
}
