/*
 * Reads three string resources through the held Context and passes each, in a fixed order, to the
 * singleton returned by getInstance, one call per value.
 */
package unnamed

import android.content.Context

import com.accenture.myrenault.R

class NeolaneInitializer(private val ctx: Context) {

  fun init() {
    Neolane.getInstance().ak(ctx.resources.getString(R.string.neolane_key))
    Neolane.getInstance().ai(ctx.resources.getString(R.string.neolane_marketing_host))
    Neolane.getInstance().aj(ctx.resources.getString(R.string.neolane_tracking_host))
  }
}
