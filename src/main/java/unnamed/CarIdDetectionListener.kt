/*
 * Single-method callback interface that receives a SearchResult2 through onDetectCarId.
 */
package unnamed

interface CarIdDetectionListener {
    fun onDetectCarId(searchResult: SearchResult2)
}
