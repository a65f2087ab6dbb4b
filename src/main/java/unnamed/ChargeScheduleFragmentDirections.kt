/*
 * Builds the navigation action from the schedule list to the edit screen, passing chargeIndex in a
 * Bundle under the key "chargeIndex", which is -1 when no index is given.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.accenture.myrenault.R

class ChargeScheduleFragmentDirections private constructor() {
  companion object Actions {
    fun actionListToEdit(chargeIndex: Int = -1): NavDirections = ActionListToEdit(chargeIndex)
  }

  private data class ActionListToEdit(val chargeIndex: Int = -1) : NavDirections {
    override fun getActionId(): Int = R.id.action_list_to_edit

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("chargeIndex", this.chargeIndex)
        return result
      }
  }
}
