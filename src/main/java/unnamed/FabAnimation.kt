/*
 * Puts the refresh animated vector into the given floating action button and starts it, unless it
 * is already running; the resource must be an AnimatedVectorDrawable or the cast throws.
 */
package unnamed

import android.graphics.drawable.AnimatedVectorDrawable
import androidx.core.content.ContextCompat
import com.accenture.myrenault.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

internal fun triggerAnimation(floatingActionButton: FloatingActionButton){
    val mDrawable = ContextCompat.getDrawable(floatingActionButton.context, R.drawable.ic_refresh) as AnimatedVectorDrawable
    floatingActionButton.setImageDrawable(mDrawable)
    if (!mDrawable.isRunning) {
        mDrawable.start()
    }

}
