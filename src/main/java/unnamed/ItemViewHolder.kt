/*
 * A BaseScheduleHolder subclass that adds nothing to its parent's behaviour.
 */
package unnamed

import android.view.View

class ItemViewHolder(itemView: View) : BaseScheduleHolder(itemView) {


}
