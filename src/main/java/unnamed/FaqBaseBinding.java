/*
 * Holds a scroll view, a list, a top image and the included contact layout's binding. The contact
 * binding is registered with setContainedBinding, so rebind requests from it are routed through
 * this binding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FaqBaseBinding extends ViewDataBinding {
	@NonNull
	public final ContactLayoutBinding contactLayout;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView itemsList;
	@NonNull
	public final androidx.core.widget.NestedScrollView nestedScroll;
	@NonNull
	public final android.widget.ImageView topImage;
	protected FaqBaseBinding(Object _bindingComponent, View _root, ContactLayoutBinding contactLayout
		, androidx.recyclerview.widget.RecyclerView itemsList, androidx.core.widget.NestedScrollView nestedScroll
		, android.widget.ImageView topImage) {
		// Declares one local field, which the subclass uses as field 0 for the contact binding.
		super(_bindingComponent, _root, 1);
		this.contactLayout = contactLayout;
		this.setContainedBinding(this.contactLayout);
		this.itemsList = itemsList;
		this.nestedScroll = nestedScroll;
		this.topImage = topImage;
	}
}
