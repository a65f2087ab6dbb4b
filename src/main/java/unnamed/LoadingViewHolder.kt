/*
 * Loading row whose layout needs no binding, so it keeps the base no-op bind.
 */
package unnamed

import android.view.View

class LoadingViewHolder constructor(
    itemView: View,
    private val wording: Map<String, String>
) : ChargeHistoryViewHolder(itemView, wording)
