/*
 * Binds the loading flag to the visibility of the list and the progress bar. setLoading stores the
 * flag, sets dirty bit 0x1 and requests a rebind, and executeBindings turns it into a pair of
 * View.VISIBLE and View.GONE values for the two views. Bit 0x2 is the full-rebind bit that
 * invalidateAll sets; either bit causes the visibilities to be recomputed.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

public final class NoticeBinding extends NoticeBaseBinding {

	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;
	private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
	private long dirtyFlags = -1L;

	public NoticeBinding(DataBindingComponent bindingComponent, View root) {
		// Uses five slots: 0 is the root, 1 the progress bar and 2 the list. Slots 1 and 2 are not
		// in viewsWithIds, and their tags are reset below; slots 3 and 4 are found by id.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
	}
	private NoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root
			, (androidx.core.widget.NestedScrollView) bindings[3]
			, (android.widget.ImageView) bindings[4]
			, (androidx.recyclerview.widget.RecyclerView) bindings[2]
			, (android.widget.ProgressBar) bindings[1]
			);
		this.recycler.setTag(null);
		this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
		this.coordinatorRoot.setTag(null);
		this.progressBar.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				// Assigned, not ORed, so a pending 0x1 is replaced. Because 0x2 also passes the
				// 0x3 mask, nothing is lost.
				dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (94 == variableId) {
			// Id 94 casts the value to Boolean and unboxes it, so a null value throws
			// NullPointerException.
			setLoading((Boolean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

@Override
public final void setLoading(boolean Loading) {
	this.loading = Loading;
	synchronized(this) {
		dirtyFlags |= 0x1L;
	}
	// Uses the same property id, 94, that setVariable accepts, so listeners registered for that id
	// are told of the change before the rebind is scheduled.
	notifyPropertyChanged(94);
	super.requestRebind();
}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Read after the lock is released. A setLoading that races with this line also sets 0x1,
		// so a later pass picks up the new value.
		boolean loading = this.loading;
		int recyclerVisibility = 0;
		int progressBarVisibility = 0;

		// The 0x3 mask covers both the loading bit and the full-rebind bit. For example, after
		// construction the flags are 0x2, so with loading false the list becomes GONE and the
		// progress bar VISIBLE.
		if ((dirtyFlags & 0x3L) != 0) {

					// the list is shown and the progress bar hidden while the flag is set
					recyclerVisibility = ((loading) ? (View.VISIBLE) : (View.GONE));
					progressBarVisibility = ((loading) ? (View.GONE) : (View.VISIBLE));
		}
		// Tested again with the same mask, so the two views are written only when the values above
		// were computed.
		if ((dirtyFlags & 0x3L) != 0) {

			this.recycler.setVisibility(recyclerVisibility);
			this.progressBar.setVisibility(progressBarVisibility);
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The base constructor declared no local fields, so no change is ever handled here.
		return false;
	}

	static {
		includes = null;
		viewsWithIds = new SparseIntArray();
		// Slots 3 and 4, the scroll view and the top image, are found by these ids.
		viewsWithIds.put(R.id.eguide_notice_nested_scroll, 3);
		viewsWithIds.put(R.id.eguide_notice_top_image, 4);
	}
}
