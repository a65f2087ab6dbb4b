/*
 * Shortcuts for fragment transactions, view inflation and starting activities for a result. Both
 * navigateForResult overloads build the intent through makeIntent, which copies each Parcelable
 * pair into the extras. The bundle overload then merges the bundle through addBundle before
 * starting the activity.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * The lambda must return the transaction it configured, and that transaction is committed at once.
 */
inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) =
    beginTransaction().func().commit()

fun AppCompatActivity.replaceFragment(fragment: Fragment, frameId: Int){
    supportFragmentManager.inTransaction{replace(frameId, fragment)}
}

/**
 * Passes the parent so its layout params apply but does not attach the view, so the caller must
 * add it.
 */
inline fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

inline fun <reified T : Activity> Fragment.navigateForResult(
    requestCode: Int,
    bundle: Bundle? = null,
    vararg pairs: Pair<String, Parcelable>
) {
    val intent = makeIntent<T>(context, *pairs)
    return startActivityForResult(addBundle(intent, bundle), requestCode)
}

inline fun <reified T : Activity> Fragment.navigateForResult(requestCode: Int, vararg pairs: Pair<String, Parcelable>) {
    val intent = makeIntent<T>(context, *pairs)
    return startActivityForResult(intent, requestCode)
}

inline fun <reified T : Activity> makeIntent(
    context: Context?,
    vararg pairs: Pair<String, Parcelable>
): Intent {
    val intent = Intent(context, T::class.java)
    pairs.forEach { (name, value) -> intent.putExtra(name, value) }
    return intent
}

fun addBundle(intent: Intent, bundle: Bundle? = Bundle()): Intent {
    // A null bundle leaves the intent unchanged; otherwise its keys are added and overwrite pair
    // extras of the same name.
    bundle?.let(intent::putExtras)
    return intent
}
