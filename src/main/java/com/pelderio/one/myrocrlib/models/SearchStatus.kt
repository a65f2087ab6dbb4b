/*
 * States of one frame scan; the camera view forwards only SUCCESS.
 */
package com.pelderio.one.myrocrlib.models

/** Outcome of scanning one camera frame. */
enum class SearchStatus {
    SUCCESS,
    PROCESSING,
    FAILED
}
