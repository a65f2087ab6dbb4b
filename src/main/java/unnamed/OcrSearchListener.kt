/*
 * Callback that receives one OCR search result from a scan.
 */
package unnamed

interface OcrSearchListener {

    fun onOcrSearchResult(searchResult: SearchResult2)
}
