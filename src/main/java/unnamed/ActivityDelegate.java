/*
 * Defines the contract an activity or dialog host uses to pass its content-view, toolbar, menu,
 * title, window-feature and lifecycle calls to one implementation. Both static create methods
 * return an ActivityDelegateImpl. A shared list of weak references to delegates is guarded by
 * lock, and unregister drops a delegate from it. The constructor is package-private, so subclasses
 * have to be in this package.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class ActivityDelegate {
    /**
     * Entries are weak, so a delegate that is garbage collected leaves a cleared entry behind, and
     * removeFromList prunes those. All access goes through lock.
     */
    static final WeakDelegateList<WeakReference<ActivityDelegate>> delegates = new WeakDelegateList<>();
    static final Object lock = new Object();
    static int defaultNightMode = -100;

    public abstract void addContentView(View view, ViewGroup.LayoutParams layoutParams);

    /**
     * Returns the same -100 that defaultNightMode starts with, unless a subclass overrides it.
     */
    public int getNightMode() {
        return -100;
    }

    public abstract <T extends View> T findViewById(int i);

    public abstract DrawerToggle.Delegate getDrawerToggleDelegate();

    public abstract MenuInflater getMenuInflater();

    public abstract ActionBar2 getSupportActionBar();

    public abstract void invalidateOptionsMenu();

    public abstract void install();

    public abstract void prepare();

    public void afterCreate() {
    }

    public abstract void onConfigurationChanged(Configuration configuration);

    public abstract void onDestroy();

    public abstract void onPostResume();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void refresh();

    public abstract void apply();

    public abstract boolean requestWindowFeature(int i);

    public abstract void setContentView(int i);

    public abstract void setContentView(View view);

    public abstract void setContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void setSupportActionBar(Toolbar toolbar);

    public void setTheme(int i) {
    }

    public abstract void setTitle(CharSequence charSequence);

    public abstract SupportActionMode startSupportActionMode(SupportActionMode.Callback callback);

    ActivityDelegate() {
    }

    public static ActivityDelegate create(Activity activity, DelegateCallback callback) {
        return new ActivityDelegateImpl(activity, callback);
    }

    public static ActivityDelegate create(Dialog dialog, DelegateCallback callback) {
        return new ActivityDelegateImpl(dialog, callback);
    }

    static void unregister(ActivityDelegate delegate) {
        // removeFromList takes lock again, which is fine because Java monitors are reentrant for
        // the same thread.
        synchronized (lock) {
            removeFromList(delegate);
        }
    }

    // Removes the given delegate and any delegates that were garbage collected
    static void removeFromList(ActivityDelegate delegate) {
        synchronized (lock) {
            Iterator it = delegates.iterator();
            while (it.hasNext()) {
                // Matching is by identity, and a null referent marks a collected delegate, so one
                // pass removes the target and any cleared entries.
                ActivityDelegate current = (ActivityDelegate) ((WeakReference) it.next()).get();
                if (current == delegate || current == null) {
                    it.remove();
                }
            }
        }
    }
}
