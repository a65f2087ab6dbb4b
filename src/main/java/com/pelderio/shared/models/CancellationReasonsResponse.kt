/*
 * Wraps a list of DeletionReason values in a BaseResponse subclass.
 */
package com.pelderio.shared.models

import unnamed.BaseResponse

open class CancellationReasonsResponse(var values: List<DeletionReason>): BaseResponse()
