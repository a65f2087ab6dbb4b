/*
 * Maps an Int to its decimal string, for example 12 to "12".
 */
package unnamed

object IndexStringMapper : (Int) -> String {

    override fun invoke(int: Int): String {
        return int.toString()
    }
}
