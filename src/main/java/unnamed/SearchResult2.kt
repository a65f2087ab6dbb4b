/*
 * Holds one scan outcome: its status, the kind of match, the matched text and its optional
 * bounding box.
 */
package unnamed

import android.graphics.Rect
import com.pelderio.one.myrocrlib.models.SearchStatus
import com.pelderio.one.myrocrlib.models.SearchType

data class SearchResult2 (val status: SearchStatus, val searchType: SearchType, val text: String, val boundingBox: Rect?)
