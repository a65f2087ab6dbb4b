/*
 * Deletes the Firebase instance ID on an IO thread unless the TOKEN_MESSAGING_SAVE_TO_SERVER
 * preference is true. The subscription is held until the ViewModel is cleared.
 */
package unnamed

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import com.google.firebase.iid.FirebaseInstanceId

import java.io.IOException
import java.util.concurrent.Callable

class TokenViewModel : ViewModel() {
  /**
   * Must be set before initToken, which reads it first.
   */
  lateinit var prefs: PreferencesManager

  private val disposables = CompositeDisposable()

  fun initToken() {
    if (!prefs.getBoolean("TOKEN_MESSAGING_SAVE_TO_SERVER")) {
      disposables.add(Observable
        .fromCallable(DeleteInstanceIdTask)
        .subscribeOn(Schedulers.io())
        .subscribe())
    }
  }

  public override fun onCleared() {
    super.onCleared()
    disposables.clear()
  }

  private object DeleteInstanceIdTask : Callable<Unit> {
    override fun call() {
      try {
        // This is a blocking call, hence the io scheduler. An IOException is swallowed, so the
        // stream still completes.
        FirebaseInstanceId.getInstance().deleteInstanceId()
      } catch (e: IOException) {
        // there's nothing to be done, we should just carry on
      }
    }
  }
}
