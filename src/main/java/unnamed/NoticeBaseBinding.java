/*
 * Holds a scroll view, a top image, a list and a progress bar, plus a loading flag that the
 * subclass's setLoading writes and that its bindings use to set the visibility of the list and the
 * progress bar.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NoticeBaseBinding extends ViewDataBinding {
	@NonNull
	public final androidx.core.widget.NestedScrollView scrollView;
	@NonNull
	public final android.widget.ImageView topImage;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView recycler;
	@NonNull
	public final android.widget.ProgressBar progressBar;
	/**
	 * Read through getLoading; NoticeBinding's setLoading writes it and also schedules a rebind.
	 */
	protected boolean loading;
	protected NoticeBaseBinding(Object _bindingComponent, View _root, androidx.core.widget.NestedScrollView scrollView
		, android.widget.ImageView topImage, androidx.recyclerview.widget.RecyclerView recycler
		, android.widget.ProgressBar progressBar) {
		// The local field count is zero, because loading is a plain field and not an observable.
		super(_bindingComponent, _root, 0);
		this.scrollView = scrollView;
		this.topImage = topImage;
		this.recycler = recycler;
		this.progressBar = progressBar;
	}
	public boolean getLoading() {
		return loading;
	}

	public abstract void setLoading(boolean loading);

}
