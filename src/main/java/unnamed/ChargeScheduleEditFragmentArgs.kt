/*
 * Carries one navigation argument, chargeIndex, which toBundle writes and fromBundle reads under
 * the same "chargeIndex" key, so the two round-trip.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChargeScheduleEditFragmentArgs(val chargeIndex: Int = -1) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("chargeIndex", this.chargeIndex)
    return result
  }

  companion object ArgsCompanion {

    @JvmStatic
    fun fromBundle(bundle: Bundle): ChargeScheduleEditFragmentArgs {
      bundle.setClassLoader(ChargeScheduleEditFragmentArgs::class.java.classLoader)
      val __chargeIndex : Int
      // A missing key yields -1, matching the constructor default, rather than the 0 that getInt
      // returns for an absent key.
      if (bundle.containsKey("chargeIndex")) {
        __chargeIndex = bundle.getInt("chargeIndex")
      } else {
        __chargeIndex = -1
      }
      return ChargeScheduleEditFragmentArgs(__chargeIndex)
    }
  }
}
